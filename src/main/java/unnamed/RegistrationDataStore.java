/*
 * Holds the SharedPreferences used for registration data and exposes a public static logger for
 * related code.
 */
package unnamed;

import android.content.SharedPreferences;

public final class RegistrationDataStore {
  public static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/gnp/pushmessaging/RegistrationDataStore");
  public final SharedPreferences preferences;

  public RegistrationDataStore(SharedPreferences preferences) {
    this.preferences = preferences;
  }
}

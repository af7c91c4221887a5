// Stands in for the preferences wrapper (a bundled library class) that SharedPreferencesFactory
// builds: the SharedPreferences it wraps.
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesWrapper {
  public final SharedPreferences preferences;

  public PreferencesWrapper(SharedPreferences preferences) {
    this.preferences = preferences;
  }
}

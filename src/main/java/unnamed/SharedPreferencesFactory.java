/*
 * Every get call builds a new PreferencesWrapper around the SharedPreferences from the wrapped
 * provider; any other type from that provider throws ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

/** Factory for {@link PreferencesWrapper}. */
public final class SharedPreferencesFactory implements Provider {
  private final Provider sharedPreferencesProvider;

  public SharedPreferencesFactory(Provider sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final PreferencesWrapper get() {
    return new PreferencesWrapper((SharedPreferences) sharedPreferencesProvider.get());
  }
}

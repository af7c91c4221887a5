package unnamed;

import android.content.SharedPreferences;

/** Factory for {@link PreferencesWrapper}. */
public final class SharedPreferencesFactory implements gak {
  private final gao sharedPreferencesProvider;

  public SharedPreferencesFactory(gao sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final PreferencesWrapper b() {
    return new PreferencesWrapper((SharedPreferences) sharedPreferencesProvider.b());
  }
}

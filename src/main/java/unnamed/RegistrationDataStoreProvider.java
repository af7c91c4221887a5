package unnamed;

import android.content.SharedPreferences;

/**
 * Each call to get() wraps the current preferences from the provider in a new store.
 */
public final class RegistrationDataStoreProvider implements Provider {
   private final Provider preferencesProvider;

   public RegistrationDataStoreProvider(Provider preferencesProvider) {
      this.preferencesProvider = preferencesProvider;
   }

   @Override
   public final RegistrationDataStore get() {
      return new RegistrationDataStore((SharedPreferences)this.preferencesProvider.get());
   }
}

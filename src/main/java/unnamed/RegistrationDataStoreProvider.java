package unnamed;

import android.content.SharedPreferences;

/**
 * Each call to b() wraps the current preferences from the provider in a new store.
 */
public final class RegistrationDataStoreProvider implements gak {
   private final gao preferencesProvider;

   public RegistrationDataStoreProvider(gao preferencesProvider) {
      this.preferencesProvider = preferencesProvider;
   }

   @Override
   public final RegistrationDataStore b() {
      return new RegistrationDataStore((SharedPreferences)this.preferencesProvider.b());
   }
}

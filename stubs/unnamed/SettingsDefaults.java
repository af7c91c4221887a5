// Stands in for the push library's settings (a bundled copy): for which accounts an empty batch
// is read again. No job here reads them.
package unnamed;

import kotlin.Lazy;

public abstract class SettingsDefaults {
  public static Lazy<SettingsDefaults> provider;

  public abstract boolean isEnabledFor(String accountName);
}

// Stands in for Phenotype's hermetic flag overrides (a copy obfuscated into unnamed): the flag
// values of the device's overrides file, by package.
package unnamed;

import android.net.Uri;

public final class ConfigLoader {
  private final SimpleMap<String, SimpleMap<String, String>> overrides;

  public ConfigLoader(SimpleMap<String, SimpleMap<String, String>> overrides) {
    this.overrides = overrides;
  }

  /** The overridden flags of the package whose flags the Uri names, or null for none. */
  public SimpleMap<String, String> load(Uri uri) {
    return overrides.get(uri.getPath());
  }

  /** The overridden value of the flag, or null; the overrides file has no accounts. */
  public String getValue(Uri uri, String account, String flagName) {
    SimpleMap<String, String> flags = load(uri);
    return flags == null ? null : flags.get(flagName);
  }
}

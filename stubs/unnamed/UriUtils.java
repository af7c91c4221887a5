// Stands in for Phenotype's flag Uri helper (a copy obfuscated into unnamed): the Uri of a
// package's flags, whose path is the package name.
package unnamed;

import android.net.Uri;

public final class UriUtils {
  private UriUtils() {}

  public static String fromPackage(String packageName) {
    return Uri.encode(packageName);
  }

  public static Uri parse(String uri) {
    return Uri.parse(uri);
  }
}

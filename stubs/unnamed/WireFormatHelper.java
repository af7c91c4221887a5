// Stands in for a bundled library's string helpers (reached through CronetFactory's kind 5, which
// nothing makes).
package unnamed;

public final class WireFormatHelper {
  private WireFormatHelper() {}

  /** The two strings one after the other. */
  public static String concat(String first, String second) {
    return first + second;
  }
}

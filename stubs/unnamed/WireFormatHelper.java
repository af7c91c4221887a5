// Stands in for bundled libraries' helpers (bundled copies): strings (reached through
// CronetFactory's kind 5, which nothing makes) and the push library's preference states.
package unnamed;

public final class WireFormatHelper {
  private WireFormatHelper() {}

  /** The two strings one after the other. */
  public static String concat(String first, String second) {
    return first + second;
  }

  /**
   * The push library's preference state of its number: 0, 1 and 2 give 1, 2 and 3; any other
   * number 0, for none.
   */
  public static int enumFromNumber(int number) {
    return number >= 0 && number <= 2 ? number + 1 : 0;
  }
}

package unnamed;

/** Stands in for Guava's Strings (a bundled copy). */
public final class Strings {
  private Strings() {}

  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }
}

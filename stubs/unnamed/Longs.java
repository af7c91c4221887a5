package unnamed;

/** Stands in for Guava's Longs (a bundled copy). */
public final class Longs {
  private Longs() {}

  public static int compare(long a, long b) {
    return Long.compare(a, b);
  }
}

// Stands in for Primes' metric counters (a bundled copy).
package unnamed;

public final class Metrics {
  private Metrics() {}

  public static int counter;
}

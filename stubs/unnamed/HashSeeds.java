// Stands in for Guava's in-process hash seed (a bundled copy): set once per run.
package unnamed;

public final class HashSeeds {
  public static final int SEED = (int) System.currentTimeMillis();

  private HashSeeds() {}
}

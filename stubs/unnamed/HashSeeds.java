package unnamed;

/** Stands in for Guava's in-process hash seed (a bundled copy): set once per run. */
public final class HashSeeds {
  public static final int SEED = (int) System.currentTimeMillis();

  private HashSeeds() {}
}

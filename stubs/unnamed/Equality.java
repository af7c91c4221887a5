package unnamed;

/** Stands in for Guava's Equivalence.equals() (a bundled copy): equality that allows nulls. */
public final class Equality {
  public static final Equality INSTANCE = new Equality();

  private Equality() {}

  public boolean equivalent(Object a, Object b) {
    return a == b || a != null && a.equals(b);
  }
}

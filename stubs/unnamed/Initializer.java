// Stands in for the push library's start-up check (a bundled copy); the library needs no start here.
package unnamed;

public final class Initializer {
  private Initializer() {}

  public static void ensureInit() {}
}

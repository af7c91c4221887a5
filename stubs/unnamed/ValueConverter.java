// Stands in for Guava's base Converter (a bundled copy): turns values one way and back.
package unnamed;

public abstract class ValueConverter<A, B> {
  /** Turns a value of the first kind into the second. */
  protected abstract B decode(A value);

  /** Turns a value of the second kind back into the first. */
  protected abstract A encode(B value);
}

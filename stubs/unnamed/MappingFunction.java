// Stands in for Primes' reading of a number from a /proc line (a bundled copy).
package unnamed;

public final class MappingFunction implements Function<Object, Object> {
  public MappingFunction(int kind) {}

  @Override
  public Object apply(Object line) {
    return Integer.valueOf(((String) line).trim());
  }
}

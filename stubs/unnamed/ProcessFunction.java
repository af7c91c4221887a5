// Stands in for Primes' component of a process (a bundled copy); no job runs it here.
package unnamed;

public final class ProcessFunction implements Function<Object, Object> {
  public ProcessFunction(int kind) {}

  @Override
  public Object apply(Object process) {
    throw new UnsupportedOperationException();
  }
}

// Stands in for Primes' match of a process by its id (a bundled copy); no job runs it here.
package unnamed;

public final class PidTask implements Predicate2<Object> {
  public PidTask(int pid) {}

  @Override
  public boolean apply(Object process) {
    throw new UnsupportedOperationException();
  }
}

// Stands in for a library's holder of a process state (a bundled copy); no job makes one here.
package unnamed;

public final class StateHolder {
  public Enum<?> processState;
}

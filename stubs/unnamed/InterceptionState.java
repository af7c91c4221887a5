// Stands in for the push library's state of inbox interception (a bundled copy).
package unnamed;

public enum InterceptionState {
  NOT_INTERCEPTED
}

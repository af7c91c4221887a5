// Stands in for a bundled library's runner of a triggering event's process (a bundled copy). No
// job here runs one.
package unnamed;

public interface RequestRunner {
  Object run(Event event);

  static Object runProcess(RequestRunner runner, Event event) {
    return runner.run(event);
  }
}

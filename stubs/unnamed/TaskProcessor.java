// Stands in for a bundled library's task handler (a bundled copy). No job here hands it a task.
package unnamed;

public interface TaskProcessor {
  Object process(TaskRequest request);
}

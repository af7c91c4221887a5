// Stands in for the GrowthKit library's app state task (a bundled copy): its handler service,
// its handlers by key and its executor.
package unnamed;

public class FunctionContext {
  public Object service;
  public Object registry;
  public Object executor;
}

// Stands in for the proto data-store factory (a bundled copy); no job opens a store here.
package unnamed;

public interface ResultStore {
  CountsStore load(ResultRequest request);
}

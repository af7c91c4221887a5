// Stands in for a library's factory that is registered by its id (a bundled copy); no job registers
// one here.
package unnamed;

public interface ComponentFactory {
  String id();
}

// Stands in for the account menu library's provider of device owners (a bundled copy).
package unnamed;

public interface OwnersProvider {
  void addListener(OwnersListener listener);

  void removeListener(OwnersListener listener);
}

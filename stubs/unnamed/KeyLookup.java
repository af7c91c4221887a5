// Stands in for a bundled service client's API key lookup (a bundled copy).
package unnamed;

public final class KeyLookup {
  private final ApiKeyHolder holder;
  private final String name;

  public KeyLookup(ApiKeyHolder holder, String name) {
    this.holder = holder;
    this.name = name;
  }

  public KeyResult execute(KeyCallback callback) {
    return callback.onLookup(holder, name);
  }
}

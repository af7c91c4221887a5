// Stands in for a bundled service client's answer to an API key lookup (a bundled copy).
package unnamed;

public interface KeyCallback {
  KeyResult onLookup(ApiKeyHolder holder, String name);
}

// Stands in for a bundled service client's API key holder (reached through CronetFactory's kind
// 4, which nothing makes).
package unnamed;

public final class ApiKeyHolder {
  /** What answers a lookup of the key. */
  public Object callback;
}

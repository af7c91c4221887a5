// Stands in for a bundled service client's defaults (reached only through CronetFactory's kind 4,
// which nothing makes).
package unnamed;

public final class ClientDefaults {
  public static final ApiKeyHolder API_KEY_HOLDER = null;
}

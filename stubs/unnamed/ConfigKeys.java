// Stands in for a bundled library's pair of lookup keys (reached through CronetFactory's default
// kind and kind 8, which nothing makes).
package unnamed;

public final class ConfigKeys {
  public Object primaryKey;
  public Object secondaryKey;
}

// Stands in for a bundled library's configured value (reached only through CronetFactory's kind
// 6, which nothing makes).
package unnamed;

public final class ConfigValue {
  public float value;
}

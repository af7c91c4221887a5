// Stands in for a bundled library's configuration constants (reached through CronetFactory's kind
// 6, which nothing makes).
package unnamed;

public final class ConfigConstants {
  public static int DEFAULT_ID;
}

// Stands in for a bundled library's system clock (reached only through CronetFactory's kind 4,
// which nothing makes).
package unnamed;

public enum DefaultClock {
  INSTANCE
}

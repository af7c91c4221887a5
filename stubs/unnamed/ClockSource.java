// Stands in for a bundled service client's clock (reached only through CronetFactory's kind 4,
// which nothing makes).
package unnamed;

public enum ClockSource {
  INSTANCE
}

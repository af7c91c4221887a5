// Stands in for the push library's feature flag (a bundled copy).
package unnamed;

public interface FlagProvider {
  boolean isEnabled();
}

// Stands in for a bundled library's feature flag (a bundled copy). No job here reaches it.
package unnamed;

public interface FeatureFlag {
    boolean isEnabled();
}

// Stands in for the push library's server-set feature flags (a bundled copy); with no flag service
// each reads as its default.
package unnamed;

public final class FeatureFlags {
  public static final FeatureFlags INSTANCE = new FeatureFlags();

  private FeatureFlags() {}

  /** The flags in force now. */
  public FeatureFlags current() {
    return this;
  }

  /** Whether job keys name the account by its row id rather than its identity. */
  public boolean useOwnerIdForJobKey() {
    return false;
  }
}

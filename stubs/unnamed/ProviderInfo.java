// Stands in for a bundled library's provider entry (a bundled copy). No job here reaches it.
package unnamed;

public final class ProviderInfo {
    public String id;
}

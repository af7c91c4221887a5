// Stands in for the push library's reason for a registration (a bundled copy). No job here reaches
// it.
package unnamed;

public enum SyncTrigger {
    COLLABORATOR_API_CALL
}

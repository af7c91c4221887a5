// Stands in for the promotions library's kind of state sync (a bundled copy). No job here reaches
// it.
package unnamed;

public enum SyncMode {
    DEFAULT
}

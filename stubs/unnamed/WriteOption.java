// Stands in for a bundled storage library's option of a write (a bundled copy). No job here reaches
// it.
package unnamed;

public final class WriteOption {
}

// Stands in for a bundled storage library's write of a message (a bundled copy). No job here
// reaches it.
package unnamed;

public final class WriteSpec {
    public final Object message;
    public WriteOption[] options;

    public WriteSpec(Object message) {
        this.message = message;
    }
}

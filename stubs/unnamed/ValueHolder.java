// Stands in for a bundled library's holder of a value (a bundled copy). No job here reaches it.
package unnamed;

public class ValueHolder {
    public Object value;
}

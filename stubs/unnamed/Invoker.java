// Stands in for a bundled library's function (a bundled copy). No job here reaches it.
package unnamed;

public interface Invoker {
    Object invoke(Object input);
}

// Stands in for a bundled library's constant (a bundled copy). No job here reaches it.
package unnamed;

public final class InvokerSupport {
    public static final int FLAG = 0;

    private InvokerSupport() {}
}

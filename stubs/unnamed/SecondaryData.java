// Stands in for a bundled library's second stored message (a bundled copy). No job here reaches it.
package unnamed;

public final class SecondaryData extends MessageBuilderBase {
    public static final SecondaryData DEFAULT_INSTANCE = new SecondaryData();

    @Override
    public Object dynamicMethod(int method, Object arg) {
        throw new UnsupportedOperationException();
    }
}

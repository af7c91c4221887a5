// Stands in for a bundled library's first stored message (a bundled copy). No job here reaches it.
package unnamed;

public final class PrimaryData extends MessageBuilderBase {
    public static final PrimaryData DEFAULT_INSTANCE = new PrimaryData();

    @Override
    public Object dynamicMethod(int method, Object arg) {
        throw new UnsupportedOperationException();
    }
}

// Stands in for the promotions library's client state message (a bundled copy). No job here reaches
// it.
package unnamed;

public final class ClientState extends MessageBuilderBase {
    public AccountConfig accountConfig;
    public int bitField0;

    @Override
    public Object dynamicMethod(int method, Object arg) {
        throw new UnsupportedOperationException();
    }
}

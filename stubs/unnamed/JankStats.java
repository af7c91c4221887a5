// Stands in for the Primes library's frame statistics message (a bundled copy). Its schema is blank,
// as every message's here: none of its fields is known on the wire.
package unnamed;

/**
 * Frame statistics: total, dropped and frozen frames and the frame buckets, with their presence
 * bits.
 */
public final class JankStats extends MessageBuilderBase implements MessageFactory {
    public static final JankStats DEFAULT_INSTANCE = new JankStats();
    public int bitField;
    public int totalFrames;
    public int droppedFrames;
    public int frozenFrames;
    public ProtoList<JankFrame> frames = ProtoLists.EMPTY_LIST;

    private JankStats() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new JankStats();
            case 5:
                return new JankStatsBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(JankStats.class, DEFAULT_INSTANCE);
    }
}

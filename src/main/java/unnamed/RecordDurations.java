package unnamed;

/**
 * The durations that Dart sends to record. Its schema is blank, as every message's here: none of
 * its fields is known on the wire.
 */
public final class RecordDurations extends MessageBuilderBase implements MessageFactory {
    public static final RecordDurations DEFAULT_INSTANCE = new RecordDurations();
    public ProtoList<DurationEntry> durations = ProtoLists.EMPTY_LIST;

    private RecordDurations() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new RecordDurations();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(RecordDurations.class, DEFAULT_INSTANCE);
    }
}

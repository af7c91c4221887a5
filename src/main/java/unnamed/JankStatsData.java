package unnamed;

/**
 * The frame statistics that Dart sends with a jank metric. Its schema is blank, as every message's
 * here: none of its fields is known on the wire.
 */
public final class JankStatsData extends MessageBuilderBase implements MessageFactory {
    public static final JankStatsData DEFAULT_INSTANCE = new JankStatsData();
    public int totalFrames;
    public int droppedFrames;
    public int frozenFrames;
    public ProtoList<FrameData> frames = ProtoLists.EMPTY_LIST;

    private JankStatsData() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new JankStatsData();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new DefaultInstanceParser(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(JankStatsData.class, DEFAULT_INSTANCE);
    }
}

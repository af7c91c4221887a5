// Stands in for the GrowthKit library's promotion message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A promotion: the events that trigger it, its targeting rule, its UI and its expiry. */
public final class Promotion extends MessageBuilderBase implements MessageFactory {
    public static final Promotion DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public int presenceBits;
    public PromotionId promotionId;
    public ProtoList triggers = ProtoLists.EMPTY_LIST;
    public Body targetingRule;
    public UiConfig uiConfig;
    public ProtoTimestamp expiryTime;

    private Promotion() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Promotion();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                if (parser == null) {
                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(Promotion.class, DEFAULT_INSTANCE = new Promotion());
    }
}

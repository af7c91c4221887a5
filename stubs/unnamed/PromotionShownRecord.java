// Stands in for the GrowthKit library's shown promotion record message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** That a promotion was shown, when, and what the user did with it. */
public final class PromotionShownRecord extends MessageBuilderBase implements MessageFactory {
    public static final PromotionShownRecord DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public int presenceBits;
    public PromotionId promotionId;
    public int actionType;
    public EpochTime time;

    private PromotionShownRecord() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new PromotionShownRecord();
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
        registerDefaultInstance(PromotionShownRecord.class, DEFAULT_INSTANCE = new PromotionShownRecord());
    }
}

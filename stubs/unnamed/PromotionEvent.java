// Stands in for the GrowthKit library's promotion event message (a bundled copy). Its schema is blank, as
// every message's here: none of its fields is known on the wire.
package unnamed;

/** A reported event: a Clearcut event (case 1, Spacing) or a visual element event (case 2). */
public final class PromotionEvent extends MessageBuilderBase implements MessageFactory {
    public static final PromotionEvent DEFAULT_INSTANCE;
    private static volatile Parser parser;
    public int eventCase;
    public Object event;

    private PromotionEvent() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new PromotionEvent();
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
        registerDefaultInstance(PromotionEvent.class, DEFAULT_INSTANCE = new PromotionEvent());
    }
}

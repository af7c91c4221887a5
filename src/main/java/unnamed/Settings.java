/*
 * Defines a large settings message: a status, an enabled flag, seven Dimension values, primary and
 * secondary text, Options, a scale, limits, a payload and two icon lists, served through the
 * numbered-request dispatcher dynamicMethod. The RawMessageInfo for operation 3 refers to
 * Attributes.SETTINGS_INFO and twice to Snapshot.class. The static block creates and registers the
 * default instance, and the parser is created lazily and cached.
 */
package unnamed;

@SuppressWarnings("unused")
public final class Settings extends MessageBuilderBase implements MessageFactory {
    public int status = 0;
    public boolean enabled;
    public Dimension title;
    public Dimension subtitle;
    public Dimension header;
    public Dimension footer;
    public Dimension caption;
    public Dimension note;
    public Dimension summary;
    public String secondaryText = "";
    public String primaryText = "";
    public Options options;
    /**
     * This is the only non-zero numeric default. A new instance reports a scale of 1.0, not 0, so
     * code reading an unset value gets 1.
     */
    public float scale = 1;
    public int maxItems;
    public int count;
    public Object payload;
    /**
     * Both icon lists start as the same static ProtoLists.EMPTY_LIST object, in both fields and in
     * every new instance.
     */
    public ProtoList primaryIcon = ProtoLists.EMPTY_LIST;
    public ProtoList secondaryIcon = ProtoLists.EMPTY_LIST;

    private Settings() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object param0) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                Attributes.SETTINGS_INFO,
                                "",
                                "",
                                Snapshot.class,
                                "",
                                Snapshot.class,
                                ""}
                );
            case 3:
                // Operation 4 builds a new instance whose fields hold the declared defaults above.
                return new Settings();
            case 4:
                return new MessageBuilder<>(Settings.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read outside the lock and again
                // inside it, so only one DefaultInstanceParser is ever stored.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Settings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    private static volatile Parser PARSER;

    public static final Settings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Settings();
        MessageBuilderBase.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
    }
}

// Stand-in for the push library's notification attributes message (a bundled copy). Its schema is
// blank, as every message's here: none of its fields is known on the wire. The first commit also
// names the promo messages' schema verifiers by this class.
package unnamed;

/** A notification's attributes. */
public final class Attributes extends MessageBuilderBase implements MessageFactory {
  public static final Attributes DEFAULT_INSTANCE;
  /** The verifier of Settings' enum field. */
  public static final Object SETTINGS_INFO = new Object();
  /** The verifier of Snapshot's enum field. */
  public static final Object SIZE_INFO = new Object();
  /** The verifiers of Page's id and version enum fields. */
  public static final Object PAGE_ID_VERIFIER = new Object();
  public static final Object PAGE_VERSION_VERIFIER = new Object();
  private static volatile Parser parser;

  private Attributes() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new Attributes();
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
    registerDefaultInstance(Attributes.class, DEFAULT_INSTANCE = new Attributes());
  }
}

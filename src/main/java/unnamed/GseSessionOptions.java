package unnamed;

/** The options of a help session that Dart gives. Its schema is blank, as every message's here. */
public final class GseSessionOptions extends MessageBuilderBase implements MessageFactory {
  public static final GseSessionOptions defaultInstance;
  private static volatile Parser parser;
  /** Play services' session options, in their wire form. */
  public ProtoByteString sessionOptions = ProtoByteString.EMPTY;

  private GseSessionOptions() {}

  public ProtoByteString getSessionOptions() {
    return sessionOptions;
  }

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(defaultInstance, "", new Object[0]);
      case 4:
        return new GseSessionOptions();
      case 5:
        return new MessageBuilder<>(defaultInstance);
      case 6:
        return defaultInstance;
      case 7:
        if (parser == null) {
          parser = new DefaultInstanceParser(defaultInstance);
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    registerDefaultInstance(GseSessionOptions.class, defaultInstance = new GseSessionOptions());
  }
}

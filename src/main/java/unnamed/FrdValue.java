package unnamed;

/**
 * A product specific value of the help, as a field relationship descriptor. Its schema is blank, as
 * every message's here.
 */
public final class FrdValue extends MessageBuilderBase implements MessageFactory {
  public static final FrdValue defaultInstance;
  private static volatile Parser parser;
  private FrdValue() {}
  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(defaultInstance, "", new Object[0]);
      case 4:
        return new FrdValue();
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
    registerDefaultInstance(FrdValue.class, defaultInstance = new FrdValue());
  }
}

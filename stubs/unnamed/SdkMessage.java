// Stands in for the push library's local notification content message (a bundled copy). Its schema is
// blank, as every message's here.
package unnamed;

public final class SdkMessage extends MessageBuilderBase implements MessageFactory {
  public static final SdkMessage DEFAULT_INSTANCE;
  private static volatile Parser parser;

  private SdkMessage() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new SdkMessage();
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
    registerDefaultInstance(SdkMessage.class, DEFAULT_INSTANCE = new SdkMessage());
  }
}

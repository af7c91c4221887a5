// Stand-in for the push library's notification state message (a bundled copy). Its schema is blank, as every message's here: none of its
// fields is known on the wire.
package unnamed;

/** A notification's state. */
public final class NotificationMetadata extends MessageBuilderBase implements MessageFactory {
  public static final NotificationMetadata DEFAULT_INSTANCE;
  private static volatile Parser parser;
  public int priorityValue;
  public int deletionStatusValue;
  public int primaryStateValue;
  public int secondaryStateValue;

  private NotificationMetadata() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new NotificationMetadata();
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
    registerDefaultInstance(NotificationMetadata.class, DEFAULT_INSTANCE = new NotificationMetadata());
  }
}

// Stand-in for the push library's notification content message (a bundled copy). Its schema is blank, as every message's here: none of its
// fields is known on the wire.
package unnamed;

/** A notification's content. */
public final class NotificationPayload extends MessageBuilderBase implements MessageFactory {
  public static final NotificationPayload DEFAULT_INSTANCE;
  private static volatile Parser parser;
  public String groupId = "";
  public ActionList actionList;

  private NotificationPayload() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new NotificationPayload();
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
    registerDefaultInstance(NotificationPayload.class, DEFAULT_INSTANCE = new NotificationPayload());
  }
}

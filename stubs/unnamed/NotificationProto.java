// Stand-in for the push library's stored notification message (a bundled copy). Its schema is blank, as every message's here: none of its
// fields is known on the wire.
package unnamed;

/** A stored notification. */
public final class NotificationProto extends MessageBuilderBase implements MessageFactory {
  public static final NotificationProto DEFAULT_INSTANCE;
  private static volatile Parser parser;
  public String id = "";
  public NotificationMetadata metadata;
  public long creationTime;
  public long modificationTime;
  public int payloadCase;
  public Object payload;
  /**
   * A mutable ArrayList here; generated protobuf-lite code starts repeated fields as an immutable
   * empty list.
   */
  public java.util.List<Object> targets = new java.util.ArrayList<>();
  public long insertionTime;
  public String sortKey = "";
  public Uri2 uriData;
  public Object extra;
  public long lastUpdateTime;
  public DurationProto expiration;
  public int deliveryStateValue;
  public Attributes attributes;
  public ProtoByteString rawPayload = ProtoByteString.EMPTY;
  public java.util.List<Object> tags = new java.util.ArrayList<>();

  private NotificationProto() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new NotificationProto();
      case 5:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        // Built unlocked here; generated protobuf-lite code rechecks under a class lock.
        if (parser == null) {
          parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    registerDefaultInstance(NotificationProto.class, DEFAULT_INSTANCE = new NotificationProto());
  }
}

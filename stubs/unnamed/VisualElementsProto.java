// Stand-in for Play services' client visual elements message. Its schema is blank, as every
// message's here: none of its fields is known on the wire.
package unnamed;

/** The visual elements a logged event names. */
public final class VisualElementsProto extends MessageBuilderBase implements MessageFactory {
  public static final VisualElementsProto DEFAULT_INSTANCE;
  private static volatile Parser parser;

  private VisualElementsProto() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new VisualElementsProto();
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
    DEFAULT_INSTANCE = new VisualElementsProto();
    registerDefaultInstance(VisualElementsProto.class, DEFAULT_INSTANCE);
  }
}

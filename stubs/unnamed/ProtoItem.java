// Stand-in for the push library's registration settings item (a bundled copy). Its schema is blank, as every message's here: none of its
// fields is known on the wire.
package unnamed;

/** One item of the registration settings. */
public final class ProtoItem extends MessageBuilderBase implements MessageFactory {
  public static final ProtoItem DEFAULT_INSTANCE;
  private static volatile Parser parser;
  public int bitField;
  public String identifier = "";
  public Object content;
  public String suffix = "";

  private ProtoItem() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new ProtoItem();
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
    registerDefaultInstance(ProtoItem.class, DEFAULT_INSTANCE = new ProtoItem());
  }
}

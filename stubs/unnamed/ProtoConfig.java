// Stand-in for the push library's registration settings message (a bundled copy). Its schema is blank, as every message's here: none of its
// fields is known on the wire.
package unnamed;

/** The settings a registration was made with. */
public final class ProtoConfig extends MessageBuilderBase implements MessageFactory {
  public static final ProtoConfig DEFAULT_INSTANCE;
  private static volatile Parser parser;
  public int bitField;
  public int count;
  public String label = "";
  public java.util.List<Object> items = new java.util.ArrayList<>();

  private ProtoConfig() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new ProtoConfig();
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
    registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE = new ProtoConfig());
  }
}

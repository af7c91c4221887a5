// Stand-in for a device association message (a bundled copy). Its schema is blank, as every message's here: none of its
// fields is known on the wire.
package unnamed;

/** One association of the device. */
public final class DeviceAssociation extends MessageBuilderBase implements MessageFactory {
  public static final DeviceAssociation DEFAULT_INSTANCE;
  private static volatile Parser parser;
  public int bitField;
  public java.util.List<Object> entries = new java.util.ArrayList<>();
  public String name = "";
  public DeviceDescriptor device;
  public int kind;
  public int state;
  public int status;

  private DeviceAssociation() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new DeviceAssociation();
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
    registerDefaultInstance(DeviceAssociation.class, DEFAULT_INSTANCE = new DeviceAssociation());
  }
}

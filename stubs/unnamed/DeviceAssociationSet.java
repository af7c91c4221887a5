// Stand-in for a device association set message (a bundled copy). Its schema is blank, as every message's here: none of its
// fields is known on the wire.
package unnamed;

/** The associations of the device. */
public final class DeviceAssociationSet extends MessageBuilderBase implements MessageFactory {
  public static final DeviceAssociationSet DEFAULT_INSTANCE;
  private static volatile Parser parser;
  public java.util.List<Object> associations = new java.util.ArrayList<>();

  private DeviceAssociationSet() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new DeviceAssociationSet();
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
    registerDefaultInstance(DeviceAssociationSet.class, DEFAULT_INSTANCE = new DeviceAssociationSet());
  }
}

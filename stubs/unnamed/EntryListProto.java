// Stands in for the push library's list of threads message (a bundled copy). Its schema is
// blank, as every message's here.
package unnamed;

public final class EntryListProto extends MessageBuilderBase implements MessageFactory {
  public static final EntryListProto DEFAULT_INSTANCE;
  private static volatile Parser parser;
  /** The threads, as the {@link ThreadRecord}s read. */
  public ProtoList entries = ProtoLists.EMPTY_LIST;

  private EntryListProto() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new EntryListProto();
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
    registerDefaultInstance(EntryListProto.class, DEFAULT_INSTANCE = new EntryListProto());
  }
}

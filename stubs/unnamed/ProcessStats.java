// Stand-in for Primes' process statistics message (a bundled copy). Its schema is blank, as every
// message's here: none of its fields is known on the wire.
package unnamed;

/** The state of this process. */
public final class ProcessStats extends MessageBuilderBase implements MessageFactory {
  public static final ProcessStats DEFAULT_INSTANCE;
  private static volatile Parser parser;
  public int bitField0_;
  public long cpuTimeNanos_;
  public boolean inMainProcess_;
  public int threadCount_;
  public int oomScore_;
  public String processName_ = "";

  private ProcessStats() {}

  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new ProcessStats();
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
    registerDefaultInstance(ProcessStats.class, DEFAULT_INSTANCE = new ProcessStats());
  }
}

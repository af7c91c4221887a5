/*
 * A message type with an empty schema. Its dynamicMethod answers each supported code with a
 * constant, a fresh instance, a builder, the shared default instance or a lazily made parser, and
 * throws for any other code.
 */
package unnamed;

/** The flow that a help session starts with. Its schema is blank, as every message's here. */
public final class StartingFlow extends MessageBuilderBase implements MessageFactory {
  public static final StartingFlow defaultInstance;
  private static volatile Parser parser;
  private StartingFlow() {}
  @Override
  public Object dynamicMethod(int method, Object arg) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(defaultInstance, "", new Object[0]);
      case 4:
        return new StartingFlow();
      case 5:
        return new MessageBuilder<>(defaultInstance);
      case 6:
        return defaultInstance;
      case 7:
        // Created on first request and then reused. Two threads racing here may each build one,
        // and either result parses the same.
        if (parser == null) {
          parser = new DefaultInstanceParser(defaultInstance);
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    // Registers the default instance when the class loads, before any dynamicMethod call can
    // return it.
    registerDefaultInstance(StartingFlow.class, defaultInstance = new StartingFlow());
  }
}

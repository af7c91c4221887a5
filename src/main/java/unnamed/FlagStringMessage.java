/*
 * Protobuf message with a boolean flag and a string label, both starting at their empty defaults.
 * A static block creates and registers the shared default instance, and dynamicMethod answers
 * numbered requests with that instance, fresh copies, a builder, message info or one lazily built
 * parser.
 */
package unnamed;

public final class FlagStringMessage extends MessageBuilderBase implements MessageFactory {
  public static final FlagStringMessage DEFAULT_INSTANCE;
  public boolean enabled;
  public String label = "";
  private int bitField;
  private static volatile Parser PARSER;

  private FlagStringMessage() {}

  static {
    FlagStringMessage message = new FlagStringMessage();
    DEFAULT_INSTANCE = message;
    MessageBuilderBase.registerDefaultInstance(FlagStringMessage.class, message);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1) {
    // Subtracting 1 maps method 1 to a byte 1, 3 to message info, 4 to a new instance, 5 to a
    // builder, 6 to the default instance and 7 to the parser; 2 and all other values reach the
    // throw at the end.
    switch (method - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objects = {"", "", ""};
        FlagStringMessage message = DEFAULT_INSTANCE;
        return new RawMessageInfo(message, "", objects);

      case 3:
        return new FlagStringMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6:
        Parser parser = PARSER;

        // Double-checked locking: the volatile field is read once without the lock and again
        // inside it, so racing threads still get a single parser.
        if (parser == null) {
          synchronized (FlagStringMessage.class) {
            parser = PARSER;
            if (parser != null) return parser;

            parser = new DefaultInstanceParser(FlagStringMessage.DEFAULT_INSTANCE);
            PARSER = parser;
            return parser;
          }
        }

        return parser;
    }

    throw null;
  }
}

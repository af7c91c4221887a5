/*
 * Protobuf message holding one repeated field, flags. A static block creates and registers the
 * default instance, and dynamicMethod answers numbered requests with that instance, new instances,
 * a builder, message info or a single lazily built parser.
 */
package unnamed;

public final class RepeatedFlagMessage extends MessageBuilderBase implements MessageFactory {
  public static final RepeatedFlagMessage DEFAULT_INSTANCE;
  /**
   * Starts as the shared empty list rather than null.
   */
  public ProtoList flags = ProtoLists.EMPTY_LIST;
  private static volatile Parser PARSER;

  private RepeatedFlagMessage() {}

  static {
    RepeatedFlagMessage message = new RepeatedFlagMessage();
    DEFAULT_INSTANCE = message;
    MessageBuilderBase.registerDefaultInstance(RepeatedFlagMessage.class, message);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1) {
    // Subtracting 1 maps method 1 to a byte 1, 3 to message info, 4 to a new instance, 5 to a
    // builder, 6 to the default instance and 7 to the parser; other values reach the final throw.
    switch (method - 1) {
      case 0:
        return (byte) 1;

      case 2:
        // The info array references FlagStringMessage.class together with an empty string.
        Object[] objects = {"", FlagStringMessage.class};
        RepeatedFlagMessage message = DEFAULT_INSTANCE;
        return new RawMessageInfo(message, "", objects);

      case 3:
        return new RepeatedFlagMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6:
        Parser parser = PARSER;

        // Double-checked locking on the volatile field: it is read again under the class lock, so
        // racing threads share one parser.
        if (parser == null) {
          synchronized (RepeatedFlagMessage.class) {
            parser = PARSER;
            if (parser != null) return parser;

            parser = new DefaultInstanceParser(RepeatedFlagMessage.DEFAULT_INSTANCE);
            PARSER = parser;
            return parser;
          }
        }

        return parser;
    }

    throw null;
  }
}

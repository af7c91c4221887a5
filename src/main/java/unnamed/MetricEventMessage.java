/*
 * Protobuf message for one metric event. It carries strings for name, category, source, session
 * and tag, an int type and count, a timestamp, a payload object and an extension. A static block
 * creates and registers the default instance. dynamicMethod serves numbered requests with that
 * instance, new instances, a builder, message info or a parser that is created lazily once.
 */
package unnamed;

public final class MetricEventMessage extends MessageBuilderBase implements MessageFactory {
  public static final MetricEventMessage DEFAULT_INSTANCE;
  public String name;
  public String category;
  public String source;
  public String sessionId;
  public int type;
  public long timestampMillis;
  public int count;
  public String tag;
  public Object payload;
  public Uri2 extension;
  public int bitField;

  private static volatile Parser PARSER;

  /**
   * Every string field starts empty rather than null, and type starts at 0.
   */
  private MetricEventMessage() {
    this.type = 0;
    this.name = "";
    this.category = "";
    this.source = "";
    this.sessionId = "";
    this.tag = "";
  }

  static {
    MetricEventMessage event = new MetricEventMessage();
    DEFAULT_INSTANCE = event;
    MessageBuilderBase.registerDefaultInstance(MetricEventMessage.class, event);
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
        Object[] objects =
            new Object[] {
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              MetricFields.DEFAULT
            };
        MetricEventMessage event = DEFAULT_INSTANCE;
        return new RawMessageInfo(event, "", objects);

      case 3:
        return new MetricEventMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6:
        Parser parser = PARSER;

        // Double-checked locking on the volatile field: it is read again under the class lock, so
        // threads that race here share one parser.
        if (parser == null) {
          synchronized (MetricEventMessage.class) {
            parser = PARSER;
            if (parser != null) return parser;

            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
            PARSER = parser;
            return parser;
          }
        }

        return parser;
    }

    throw null;
  }
}

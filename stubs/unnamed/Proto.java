// Stands in for protobuf's Kotlin builders of the push library's messages and its argument check (a
// bundled copy).
package unnamed;

public final class Proto {
  private Proto() {}

  public static ProtoDsl configDsl(MessageBuilder<?> builder) {
    return new ProtoDsl(builder);
  }

  public static ProtoDsl itemDsl(MessageBuilder<?> builder) {
    return new ProtoDsl(builder);
  }

  public static void checkArgument(boolean condition, String format, Object argument) {
    if (!condition) {
      throw new IllegalArgumentException(String.format(format, argument));
    }
  }
}

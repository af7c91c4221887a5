package unnamed;

/** Stand-in for the chart library's argument and state checks. */
public final class Preconditions {
  private Preconditions() {}

  public static <T> T checkNotNull(T reference, Object message) {
    return Checks.checkNotNull(reference, message);
  }

  public static void checkState(boolean state, Object message) {
    if (!state) {
      throw new IllegalStateException(String.valueOf(message));
    }
  }
}

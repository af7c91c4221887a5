package unnamed;

/** Stands in for Guava's Preconditions (a bundled copy). */
public final class Checks {
  private Checks() {}

  /** Returns the reference; throws NullPointerException when it is null. */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /** Throws IllegalArgumentException with the message when the condition is false. */
  public static void checkArgument(boolean condition, Object errorMessage) {
    if (!condition) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  /** Returns the reference; throws NullPointerException with the message when it is null. */
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /** Throws NullPointerException when a map entry's key or value is null. */
  public static void checkEntryNotNull(Object key, Object value) {
    if (key == null || value == null) {
      throw new NullPointerException("null key or value in a map entry: " + key + "=" + value);
    }
  }
}

package unnamed;

/** Stands in for Guava's Preconditions (a bundled copy). */
public final class Checks {
  private Checks() {}

  /** Returns the reference; throws NullPointerException with the message when it is null. */
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }
}

package unnamed;

/** Holds the status of an in-app review request. */
public final class ReviewResult {

  /**
   * 0 means unset. The codec writes any other value as status minus one.
   */
  public int status;
}

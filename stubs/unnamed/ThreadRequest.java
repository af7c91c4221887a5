// Stands in for the push library's reason of a sync (a bundled copy).
package unnamed;

public class ThreadRequest {
  /** The promotions library's sync for its testing tools. */
  public static final ThreadRequest GROWTHKIT_SYNC_FOR_TEST_REASON = new ThreadRequest();
}

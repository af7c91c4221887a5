package unnamed;

/** The tabs of the crashes screen, by their position in its pager. */
public final class CrashesTabs {
  /** One tab: the app's crashes. */
  public static final int[] tabIds = {0};

  private CrashesTabs() {
  }
}

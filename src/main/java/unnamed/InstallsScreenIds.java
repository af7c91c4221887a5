package unnamed;

/** The tabs of the installs screen, by tab type: installs (0), then uninstalls (1). */
public final class InstallsScreenIds {
  private InstallsScreenIds() {}

  public static final int[] tabIds = {0, 1};
}

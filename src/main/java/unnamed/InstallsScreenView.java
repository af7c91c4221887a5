package unnamed;

/** The installs screen, as its presenter sees it. */
public interface InstallsScreenView {
  /** Shows the app the screen is about. */
  void bind(AppDetails details);
}

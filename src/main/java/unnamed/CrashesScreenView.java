package unnamed;

/** The crashes screen as its component sees it. */
public interface CrashesScreenView {
  void setAppDetails(AppDetails appDetails);
}

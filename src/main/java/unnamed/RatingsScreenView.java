package unnamed;

/** The ratings screen as its component sees it. */
public interface RatingsScreenView {
  void setTitle(AppDetails title);
}

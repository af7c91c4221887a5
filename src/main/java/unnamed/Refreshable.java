package unnamed;

/** Something that loads its figures again when asked, such as a tab of the installs screen. */
public interface Refreshable {
  void refresh();
}

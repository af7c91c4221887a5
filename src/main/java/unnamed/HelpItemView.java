package unnamed;

/** The app list's help card on pinning apps. */
public interface HelpItemView {
    void setPresenter(HelpItemPresenter presenter);
}

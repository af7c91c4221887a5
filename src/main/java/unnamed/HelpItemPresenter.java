package unnamed;

/** Dismisses the pinned-apps help card of the app list. */
public final class HelpItemPresenter {
    private final AppListPresenter listPresenter;

    HelpItemPresenter(AppListPresenter listPresenter) {
        this.listPresenter = listPresenter;
    }

    public void dismiss() {
        listPresenter.dismissPinnedHelp();
    }
}

package unnamed;

/** One app of the app list: what its row shows, and what a tap on the row or its pin does. */
public final class AppItemPresenter {
    public final long appId;
    final String title;
    final AppSubtitle subtitle;
    final boolean needsAttention;
    boolean pinned;
    /** While a pin or unpin is being stored, the toggle takes no taps. */
    boolean pinning;
    private final AppListPresenter listPresenter;

    AppItemPresenter(AppListPresenter listPresenter, long appId, String title, AppSubtitle subtitle,
            boolean pinned, boolean needsAttention) {
        this.listPresenter = listPresenter;
        this.appId = appId;
        this.title = title;
        this.subtitle = subtitle;
        this.pinned = pinned;
        this.needsAttention = needsAttention;
    }

    void bind(AppItemView view) {
        view.setPresenter(this);
        view.setTitle(title);
        view.setSubtitle(subtitle);
        view.setChecked(pinned);
        view.setToggleEnabled(!pinning);
        view.setIconUri(null);
        view.setBadgeVisible(needsAttention);
    }

    public void onCardClicked() {
        listPresenter.openApp(this);
    }

    public void onToggleClicked() {
        listPresenter.setPinned(this, !pinned);
    }
}

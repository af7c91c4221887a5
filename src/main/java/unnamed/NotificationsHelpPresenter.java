package unnamed;

/**
 * The notifications help card: tells whether notifications are on for the developer account, and
 * leads to their settings; dismissing it hides it for the user for good.
 */
public final class NotificationsHelpPresenter {
    /** Whether the user gets notifications about this developer account's apps. */
    public boolean enabled;
    private final ScreenState state;

    public NotificationsHelpPresenter(ScreenState state) {
        this.state = state;
    }

    void bind(View view) {
        view.bind(this);
    }

    /** Opens the notification settings. */
    public void onClick() {
        state.openNotificationSettings();
    }

    public void onDismiss() {
        state.dismiss(5);
    }

    /** The card, as this presenter sees it. */
    public interface View {
        void bind(NotificationsHelpPresenter presenter);
    }
}

package unnamed;

/** The publishing status card: shows why the app is not live, or when it goes live. */
public interface AppRxCard {
    void bind(AppRxStatus status);
}

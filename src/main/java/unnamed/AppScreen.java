package unnamed;

/** The app screen's view, as its presenter ({@link ScreenState}) drives it. */
public interface AppScreen {
    void setLoading(boolean isLoading);

    /** Shows or hides the info item; the crashes item shows once the app is published. */
    void setMenuItemVisible(boolean visible);

    /** Shows the header image at the first URI, else the second; neither leaves it as it is. */
    void setHeaderImage(String uri1, String uri2);

    ActionSet getActionSet();

    void setTitle(String title);

    /** Adds the cards the app's state calls for to the action set, in screen order. */
    void populateActions();
}

package unnamed;

import com.google.android.apps.playconsole.model.CurrentGaiaUserHolder;

/**
 * The session's store, prepared before the first screen is shown: the current user is read from
 * the stored preferences once, ahead of the screens that need it. It also keeps the state of the
 * app the app screen shows, which picks the cards it shows.
 */
public final class ReviewFilter {
    private final CurrentGaiaUserHolder userHolder;
    private long appId;
    /** The app's publishing state, as the server numbers it: 1 is published. */
    private int appState;
    private boolean hasRevenue;
    private boolean hasExperiments;
    private boolean tooOld;

    public ReviewFilter(CurrentGaiaUserHolder userHolder) {
        this.userHolder = userHolder;
    }

    public void prepare() {
        userHolder.getCurrentUser();
    }

    /** Keeps the app now shown and its publishing state; another app starts with no revenue. */
    public void setApp(long appId, int appState) {
        if (appId != this.appId) {
            hasRevenue = false;
            hasExperiments = false;
        }
        this.appId = appId;
        this.appState = appState;
    }

    public void setRevenue(boolean hasRevenue) {
        this.hasRevenue = hasRevenue;
    }

    public void setExperiments(boolean hasExperiments) {
        this.hasExperiments = hasExperiments;
    }

    /** Notes that the server no longer serves this version of the app. */
    public void setTooOld(boolean tooOld) {
        this.tooOld = tooOld;
    }

    public boolean isPublished() {
        return appState == 1;
    }

    /** Whether the "last month" section shows: the app earned revenue. */
    public boolean showsExtendedCards() {
        return hasRevenue;
    }

    /** Whether the listing experiments card shows: the app has experiments. */
    public boolean showsOptionalCard() {
        return hasExperiments;
    }

    /** Whether the app shown has listing experiments: their chart starts with nothing selected. */
    public boolean hasFilter() {
        return hasExperiments;
    }

    /** Whether the "app too old" card shows. */
    public boolean showsSecondaryCard() {
        return tooOld;
    }
}

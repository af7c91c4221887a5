package unnamed;

import com.google.android.apps.playconsole.model.CurrentGaiaUserHolder;

/**
 * The session's store, prepared before the first screen is shown: the current user is read from
 * the stored preferences once, ahead of the screens that need it.
 */
public final class ReviewFilter {
    private final CurrentGaiaUserHolder userHolder;

    public ReviewFilter(CurrentGaiaUserHolder userHolder) {
        this.userHolder = userHolder;
    }

    public void prepare() {
        userHolder.getCurrentUser();
    }
}

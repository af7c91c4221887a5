package unnamed;

import com.google.android.apps.playconsole.appscreen.ReviewsCardAndroidView;
import com.google.android.apps.playconsole.clearcut.EventRecorder;

/**
 * The reviews card's presenter: once the card shows, loads the app's newest reviews and records
 * that the card was seen; a tap opens the reviews screen.
 */
public final class ReviewsCardPresenter {
    /** The interaction recorded when the card loads its reviews. */
    static final int CARD_SHOWN = 114;
    /** The most reviews the card shows. */
    static final int MAX_REVIEWS = 3;

    /** Loads the reviews into this presenter. */
    public final ScreenState reviewsService;
    public final AppRequest appPackage;
    /** The page of reviews the card shows, the first; it also tells the recorded events apart. */
    public final int trackingId = 0;
    public final EventRecorder tracker;
    private final ReviewsAdapter adapter;
    private ReviewsCard view;
    /** Whether the reviews were asked for since the last load. */
    private boolean requested;

    public ReviewsCardPresenter(ScreenState state, EventRecorder tracker) {
        this.reviewsService = state;
        this.appPackage = state.app;
        this.tracker = tracker;
        this.adapter = new ReviewsAdapter(new ReviewItemFactory(() -> false), state.parent.context());
    }

    /** Whether the card shows and its reviews were not asked for yet. */
    public boolean isReady() {
        return view != null && !requested;
    }

    void bind(ReviewsCard view) {
        this.view = view;
        view.setPresenter(this);
        view.setAdapter(adapter);
        ReviewsCardAndroidView.reportIfVisible(this);
        requested = true;
    }

    /** Asks for the reviews again, now if the card shows, else once it does. */
    void reload() {
        requested = false;
        if (view != null) {
            ReviewsCardAndroidView.reportIfVisible(this);
            requested = true;
        }
    }

    /** Shows the newest of the reviews, given newest first. */
    void show(Review[] reviews) {
        adapter.items.clear();
        for (int i = 0; i < Math.min(MAX_REVIEWS, reviews.length); i++) {
            ReviewItem item = new ReviewItem(adapter.factory.provider.get());
            item.review = reviews[i];
            adapter.items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    /** Opens the reviews screen. */
    public void onAction() {
        reviewsService.open(new ReviewsScreenArgs(appPackage, reviewsService.details()));
    }
}

package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.appscreen.AppTooOldWarningCardAndroidView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app screen's cards, in screen order, as the rows of its list. Each card is a type: 2 ratings,
 * 3 reviews, 4 release tracks, 5 notifications help, 6 releases (its card stays out of the build,
 * see the README, so it adds nothing), 7 the app's title, 8 installs (the {@link CardActions} item),
 * 9 publishing status, 10 info message, 12 app too old, 13 latest release and average rating,
 * 14 revenue, 15 crashes, 16 installs and uninstalls since the latest release, 17 and 18 the "last
 * month" and "all time" section titles, 19 orders, 20 listing experiments.
 */
public final class ActionSet extends RecyclerView.Adapter<ActionSet.CardHolder> {
    static final int INSTALLS = 8;

    /** Makes the installs card's presenter, which {@link #addCardActions} adds. */
    public final CardActionsFactory cardActionsFactory;
    private final ScreenState state;
    private final List<Integer> types = new ArrayList<>();
    private CardActions cardActions;

    public ActionSet(CardActionsFactory cardActionsFactory, ScreenState state) {
        this.cardActionsFactory = cardActionsFactory;
        this.state = state;
    }

    /** Adds a card, unless it has no layout or the user swiped it away. */
    public void add(int type) {
        if (layoutOf(type) != 0 && !state.isDismissed(type)) {
            types.add(type);
        }
    }

    /** Adds the installs card, shown by its presenter. */
    public void addCardActions(CardActions actions) {
        cardActions = actions;
        types.add(INSTALLS);
    }

    public void clear() {
        types.clear();
    }

    /** Whether the user may swipe the card away. */
    public static boolean isDismissible(int type) {
        return type == 5 || type == 10;
    }

    /** Removes a swiped card, and keeps it gone. */
    public void dismiss(RecyclerView.ViewHolder holder) {
        int position = ((CardHolder) holder).position;
        state.dismiss(types.remove(position));
        notifyDataSetChanged();
    }

    public List<Integer> getTypes() {
        return types;
    }

    static int layoutOf(int type) {
        switch (type) {
            case 2: return R.layout.app_screen_ratings_card;
            case 3: return R.layout.app_screen_reviews_card;
            case 4: return R.layout.app_screen_release_tracks_card;
            case 5: return R.layout.app_screen_notifications_help_card;
            case 7: return R.layout.app_screen_title_card;
            case INSTALLS: return R.layout.app_screen_installs_card;
            case 9: return R.layout.app_screen_rx_card;
            case 10: return R.layout.app_screen_info_message_card;
            case 12: return R.layout.app_screen_too_old_card;
            case 13: return R.layout.app_screen_release_dashboard_row;
            case 14: return R.layout.app_screen_revenue_card;
            case 15: return R.layout.app_screen_crashes_card;
            case 16: return R.layout.app_screen_installs_row;
            case 17:
            case 18: return R.layout.app_screen_section_title;
            case 19: return R.layout.app_screen_orders_card;
            case 20: return R.layout.app_screen_listing_experiments_card;
            default: return 0;
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutOf(viewType), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.position = position;
        View card = holder.itemView;
        int type = types.get(position);
        switch (type) {
            case 2: state.ratings.bind((RatingsCard) card); break;
            case 3: state.reviews.bind((ReviewsCard) card); break;
            case 4: state.releaseTracks.bind((ReleaseTracksCard) card); break;
            case 5: state.notificationsHelp.bind((NotificationsHelpPresenter.View) card); break;
            case 7: state.title.bind((AppTitleCard.View) card); break;
            case INSTALLS: cardActions.bind((InstallsCard) card); break;
            case 9: state.showRxStatus((AppRxCard) card); break;
            case 10: state.infoMessage.bind((InfoMessagePresenter.View) card); break;
            case 12: ((AppTooOldWarningCardAndroidView) card).presenter = state.tooOld; break;
            case 13:
                ((TinyCardsRow) card).bindCards(ReleaseInfoCard.class, state.releaseDashboard);
                ((TinyCardsRow) card).bindCards(AverageRatingCard.class, state.releaseDashboard);
                break;
            case 14: state.revenue.bind((RevenueCard) card); break;
            case 15: state.crashes.bind((CrashesCard) card); break;
            case 16:
                ((TinyCardsRow) card).bindCards(InstallsCardContract.View.class, state.installsRow);
                break;
            case 17:
            case 18: ((SectionTitleCard) card).setTitle(type); break;
            case 19: state.orders.bind((OrdersCard) card); break;
            case 20: state.listingExperiments.bind((ListingExperimentsCard) card); break;
            default: break;
        }
    }

    /** Holds one card, and the position it shows. */
    public static final class CardHolder extends RecyclerView.ViewHolder {
        int position;

        CardHolder(View card) {
            super(card);
        }
    }
}

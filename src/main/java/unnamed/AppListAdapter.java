package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.playconsole.R;

import java.util.Collections;
import java.util.List;

/**
 * The rows of the app list: the card of apps needing attention, the pinned-apps help card, then
 * one row per app. It keeps the scroll position that the screen saved, and applies it once the
 * apps are there.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    static final int TYPE_ATTENTION = 1;
    static final int TYPE_APP = 2;
    /** The help card: the only row that can be swiped away. */
    static final int TYPE_HELP = 5;

    /** The saved first row, or -1: applied on the next change, then forgotten. */
    public int savedPosition = -1;
    public int savedOffsetTop;
    /** How many rows followed the first one on screen. */
    public int savedRemaining;
    public final Notifier notifier = new Notifier();
    AppListPresenter.Display display;
    private final HelpItemPresenter helpPresenter;
    private boolean loading = true;
    private List<AppItemPresenter> apps = Collections.emptyList();
    private int needingAttention;
    private boolean showHelp;

    AppListAdapter(HelpItemPresenter helpPresenter) {
        this.helpPresenter = helpPresenter;
    }

    /** True until the apps are first read. */
    public boolean isLoading() {
        return loading;
    }

    void setItems(List<AppItemPresenter> apps, int needingAttention, boolean showHelp) {
        this.loading = false;
        this.apps = apps;
        this.needingAttention = needingAttention;
        this.showHelp = showHelp && !apps.isEmpty();
        notifier.notifyChanged();
    }

    void hideHelp() {
        showHelp = false;
        notifyDataSetChanged();
    }

    /** The help card was swiped away. */
    public void onCardSwiped() {
        helpPresenter.dismiss();
    }

    private int headerCount() {
        return (needingAttention > 0 ? 1 : 0) + (showHelp ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        return headerCount() + apps.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && needingAttention > 0) {
            return TYPE_ATTENTION;
        }
        return position < headerCount() ? TYPE_HELP : TYPE_APP;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ATTENTION ? R.layout.app_list_rx_item
                : viewType == TYPE_HELP ? R.layout.app_list_pinned_help_item : R.layout.app_list_item;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ATTENTION:
                ((RxItemView) holder.itemView).setCount(needingAttention);
                break;
            case TYPE_HELP:
                ((HelpItemView) holder.itemView).setPresenter(helpPresenter);
                break;
            default:
                apps.get(position - headerCount()).bind((AppItemView) holder.itemView);
        }
    }

    /** Tells the list of a change, and scrolls to the saved position if there is one. */
    public final class Notifier {
        public void notifyChanged() {
            notifyDataSetChanged();
            int count = getItemCount();
            if (savedPosition < 0 || display == null || count == 0) {
                return;
            }
            // When the rows that were on screen are no longer all there, the end of the list shows.
            if (savedPosition + savedRemaining < count) {
                display.scrollToPositionWithOffset(savedPosition, savedOffsetTop);
            } else {
                display.scrollToPosition(count - 1);
            }
            savedPosition = -1;
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}

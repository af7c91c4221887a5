package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of a releases tab as APK cards: ApkDetailItem, ApkOverviewItem and
 * CanaryOverviewItem rows, each in its own card layout.
 */
public final class ReleasesTabAdapter extends RecyclerView.Adapter<ReleasesTabAdapter.CardHolder> {
  /** The rows, in the order they show. */
  public final List<Object> items = new ArrayList<>();
  private final int[] layouts;
  private final LayoutInflater inflater;

  public ReleasesTabAdapter(int apkDetailLayout, int apkOverviewLayout, int canaryOverviewLayout,
      Context context) {
    this.layouts = new int[] {apkDetailLayout, apkOverviewLayout, canaryOverviewLayout};
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /** 0 for an APK's details, 1 for a track's overview, 2 for one in staged rollout. */
  @Override
  public int getItemViewType(int position) {
    Object item = items.get(position);
    return item instanceof ApkDetailItem ? 0 : item instanceof ApkOverviewItem ? 1 : 2;
  }

  @Override
  public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new CardHolder(inflater.inflate(layouts[viewType], parent, false));
  }

  /** The card now shows the row, and the row knows its card. */
  @Override
  public void onBindViewHolder(CardHolder holder, int position) {
    Object item = items.get(position);
    if (item instanceof ApkDetailItem) {
      ApkDetailItem detail = (ApkDetailItem) item;
      detail.view = (ApkDetailItem.ApkDetailView) holder.itemView;
      detail.view.setDetails(detail.data);
    } else if (item instanceof ApkOverviewItem) {
      ApkOverviewItem overview = (ApkOverviewItem) item;
      overview.view = (ApkOverviewItem.ApkOverviewView) holder.itemView;
      overview.view.setOverview(overview.data);
    } else {
      CanaryOverviewItem canary = (CanaryOverviewItem) item;
      canary.view = (CanaryOverviewItem.CanaryOverviewView) holder.itemView;
      canary.view.setCanaryOverview(canary.data);
    }
  }

  /** Holds an APK card. */
  public static final class CardHolder extends RecyclerView.ViewHolder {
    CardHolder(View card) {
      super(card);
    }
  }
}

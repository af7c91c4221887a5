package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.reviewsscreen.ReviewFilterDialogAndroidView;

/**
 * Presents the reviews filter dialog: opens it with the filter in force, applies the one chosen
 * to the reviews list, and closes it.
 */
public final class ReviewFilter2 {
  /** Filter types: reviews with a reply, and reviews without one. */
  public static final int REPLIED = 1;
  public static final int NOT_REPLIED = 2;

  /** The type spinner's labels and the types they choose. */
  public final FrozenMap<String, Integer> filterOptions;
  /** The app spinner's titles and the ids of the apps they choose. */
  public final FrozenMap<String, String> appOptions;
  private final ReviewsPresenter reviews;
  private Dialog dialog;

  public ReviewFilter2(ReviewsPresenter reviews, FrozenMap<String, Integer> filterOptions,
      FrozenMap<String, String> appOptions) {
    this.reviews = reviews;
    this.filterOptions = filterOptions;
    this.appOptions = appOptions;
  }

  public void show(Context context) {
    ReviewFilterDialogAndroidView view = (ReviewFilterDialogAndroidView)
        LayoutInflater.from(context).inflate(R.layout.review_filter_dialog, null);
    view.init(this);
    view.setFilterParams(reviews.filterParams);
    dialog = new Dialog(context);
    dialog.setContentView(view);
    dialog.show();
  }

  /** Shows only the reviews that pass the params, and closes the dialog. */
  public void apply(ReviewFilterParams params) {
    reviews.setFilter(params);
    dismiss();
  }

  public void dismiss() {
    dialog.dismiss();
  }
}

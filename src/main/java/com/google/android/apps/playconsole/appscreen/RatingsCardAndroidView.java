/*
 * Binds an app's all-time rating data into a card: the average as a number and as stars, the total
 * count, and a five-row histogram of per-star counts drawn as colored progress bars.
 * onFinishInflate must run first, because it looks up every child view that setRating, setCount,
 * setHistogram and setPresenter later write to. setPresenter sends both a tap on the card body and
 * a tap on its action button to the same presenter. The static notify helpers both forward to the
 * presenter's onAction.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.widgets.RatingsStarsRepresentation;
import com.google.android.libraries.social.images.LegacyDownloader;

import unnamed.CardAndroidView;
import unnamed.ActionListener;
import unnamed.CardTapListener;
import unnamed.RatingsCard;
import unnamed.RatingsCardPresenter;
import unnamed.FormatUtils;
import unnamed.RatingsUtils;
import unnamed.RatingsHistogram;

/** Card showing the average rating and histogram for an app listing. */
public class RatingsCardAndroidView extends CardAndroidView implements RatingsCard {
  private Button action;
  private TextView average;
  private View averageContainer;
  private TextView count;
  private View countContainer;
  private ViewGroup histogramContainer;
  /**
   * One bar per histogram row, indexed from the top row: index 0 holds five stars and index 4
   * holds one star.
   */
  private ProgressBar[] progressBars;
  private RatingsStarsRepresentation stars;

  public RatingsCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    ((TextView) findViewById(R.id.section_title)).setText(R.string.all_time_section_title);
    count = (TextView) findViewById(R.id.count);
    average = (TextView) findViewById(R.id.average_rating);
    stars = (RatingsStarsRepresentation) findViewById(R.id.stars);
    countContainer = findViewById(R.id.count_container);
    averageContainer = findViewById(R.id.average_container);
    histogramContainer = (ViewGroup) findViewById(R.id.histogram_container);

    ((TextView)findViewById(R.id.section_title)).setText(R.string.all_time_section_title);
    // Assumes the histogram container has at least five ViewGroup children, each holding a
    // star_label and a progressbar; row i is labelled 5 - i, so the first row reads 5 and the last
    // reads 1.
    progressBars = new ProgressBar[5];
    for (int i = 0; i < 5; i++) {
      ViewGroup child = (ViewGroup) histogramContainer.getChildAt(i);
      ((TextView) child.findViewById(R.id.star_label)).setText(String.valueOf(5 - i));
      progressBars[i] = (ProgressBar) child.findViewById(R.id.progressbar);
    }


    setIcon(R.drawable.quantum_ic_star_rate_black_24);
    setTitle(R.string.rating_card_title);
    setActionLabel(R.string.all_time_card_action);
    // setPresenter dereferences this field, so it must only be called after inflation has
    // finished.
    action = (Button) findViewById(R.id.action);
  }

  @Override
  public final void setPresenter(RatingsCardPresenter listener) {
    setOnClickListener(new CardTapListener(listener));
    action.setOnClickListener(new ActionListener(listener));
  }

  @Override public final void setRating(double rating) {
    stars.setRating(rating);
    String formattedRating = FormatUtils.formatRating(rating);
    average.setText(formattedRating);
    // The text shown on screen is passed as the named rating argument, so the spoken description
    // matches the visible value.
    averageContainer.setContentDescription(LegacyDownloader.formatNamedArgs(getContext(),
        R.string.content_desc_rating, "rating", formattedRating));
  }

  @Override public final void setCount(long ratingCount) {
    count.setText(FormatUtils.formatNumber(ratingCount));
    countContainer.setContentDescription(LegacyDownloader.formatNamedArgs(getContext(),
        R.string.content_desc_rating_count, "count", ratingCount));
  }

  @Override public final void setHistogram(RatingsHistogram histogram) {
    long total = RatingsUtils.totalRatings(histogram);

    // Ordered five stars first so that counts[i] lines up with histogram row i and
    // progressBars[i].
    long[] counts =
        {histogram.getStar5Count(), histogram.getStar4Count(), histogram.getStar3Count(),
            histogram.getStar2Count(), histogram.getStar1Count()};
    // Each count is clamped to Integer.MAX_VALUE before taking the maximum, since ProgressBar
    // works in ints; when all counts are zero, max ends as 0.
    int max = Integer.MIN_VALUE;
    for (int i = 0; i < 5; i++) {
      // Convert long to int in a way that max int is the largest int
      max = Math.max((int) Math.min(Integer.MAX_VALUE, counts[i]), max);
    }
    // Every bar shares the largest count as its maximum, so the most frequent rating fills its bar
    // and the others scale against it: counts 40, 10, 5, 5, 20 give bars at 100%, 25%, 12.5%,
    // 12.5% and 50%.
    for (ProgressBar pb : progressBars) {
      pb.setMax(max);
    }

    // Indexed by rating - 1, so the array needs at least five entries, one for each star value
    // from 1 to 5.
    int[] ratingColors = getContext().getResources().getIntArray(R.array.ratings_progress_colors);
    for (int rating = 5; rating > 0; rating--) {
      int index = 5 - rating;
      ViewGroup histogramRow = (ViewGroup) histogramContainer.getChildAt(index);
      // The percentage is taken against total, not max, and a total of zero yields 0.0 instead of
      // NaN; for example a total of 80 with 40 five-star ratings gives 0.5.
      double fraction = total == 0 ? 0.0 : counts[index] / (double) total;
      String percent = FormatUtils.formatPercentage(fraction, 0);
      histogramRow.setContentDescription(LegacyDownloader.formatNamedArgs(getContext(),
          R.string.content_desc_rating_histogram, "count", rating,  "percentage", percent));
      // Same clamp as in the max loop, which keeps progress within the bar's range.
      progressBars[index].setProgress((int) Math.min(Integer.MAX_VALUE, counts[index]));
      progressBars[index].getProgressDrawable().setColorFilter(ratingColors[rating - 1],
          PorterDuff.Mode.SRC_IN);
    }
  }

  /**
   * This and notifyCardRetried both call onAction, so a tap and a retry take the same path in the
   * presenter.
   */
  public static final void notifyCardTapped(RatingsCardPresenter listener) {
    listener.onAction();
  }

  public static final void notifyCardRetried(RatingsCardPresenter listener) {
    listener.onAction();
  }
}

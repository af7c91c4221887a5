/*
 * Checks the reviews list, the review details screen and the review filter. The list test pages
 * through reviews, narrows them with the filter dialog, resets it and opens one review. The
 * details test sends a reply and shares the review. The last test calls the filter's matches
 * directly with dates and ratings. The screen tests wait with a fixed settle of about 800 ms
 * rather than a condition.
 */
package com.google.android.apps.playconsole.reviewsscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.apps.playconsole.Device;
import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.reviewdetailsscreen.ReviewDetailsScreenAndroidView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tiara.ApiServer;
import unnamed.ActivityComponent;
import unnamed.AppDetails;
import unnamed.AppRequest;
import unnamed.CivilDate;
import unnamed.DateFormats;
import unnamed.GaiaUser;
import unnamed.PinnedAppRequest;
import unnamed.Review;
import unnamed.ReviewDetailsScreenArgs;
import unnamed.ReviewFilterParams;
import unnamed.ReviewItem;
import unnamed.ReviewsAdapter;
import unnamed.ReviewsScreenArgs;
import unnamed.ScreenComponentArgs;

@RunWith(RobolectricTestRunner.class)
public class ReviewsScreenTest {
  static final String NAME = "developer@example.com";
  /**
   * Every test uses app 7001 of developer 501; details supply the package and the title the
   * screens show.
   */
  final AppRequest weather = new AppRequest(new PinnedAppRequest(new GaiaUser(NAME, NAME), 501), 7001);
  final AppDetails details = new AppDetails("com.acme.weather", "Weather Now");
  ApiServer server;
  MainAndroidActivity activity;

  @Before
  public void setUp() throws Exception {
    server = Device.startServer();
    Device.addAccount(NAME);
    Device.setFlag("playconsole.reviews_to_sync", "2");
    activity = Device.launch().get();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Navigates, then settles for the fixed time, so callers read the screen only after its loads
   * have had about 800 ms.
   */
  void open(ScreenComponentArgs args) throws Exception {
    ((ActivityComponent) activity.getComponent()).navigation().navigateTo(args);
    settle();
  }

  static void settle() throws Exception {
    // Forty rounds of settling and a 20 ms sleep, at least 800 ms, with no condition checked, so a
    // load slower than that makes the next assertion fail.
    for (int i = 0; i < 40; i++) {
      Device.settle();
      Thread.sleep(20);
    }
  }

  List<String> authors() {
    RecyclerView list = activity.findViewById(R.id.reviews_recycler_view);
    List<String> authors = new ArrayList<>();
    // Reads the adapter's items, not the laid-out rows, so reviews scrolled out of view still
    // count.
    for (ReviewItem item : ((ReviewsAdapter) list.getAdapter()).items) {
      authors.add(item.review.getAuthorName());
    }
    return authors;
  }

  Dialog openFilter() {
    ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter, 0);
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void listsNewestFirstLoadsNextPageFiltersAndOpensAReview() throws Exception {
    open(new ReviewsScreenArgs(weather, details));
    assertEquals("Weather Now", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    // Two a page: the last row of the first page brought the second.
    assertEquals(List.of("Alice", "Bob", "Chen"), authors());

    // Unticking stars two to five leaves only one-star reviews, and Bob's is the only one.
    Dialog dialog = openFilter();
    for (int star : new int[] {R.id.star_two, R.id.star_three, R.id.star_four, R.id.star_five}) {
      ((CheckBox) dialog.findViewById(star)).setChecked(false);
    }
    dialog.findViewById(R.id.filter_button).performClick();
    settle();
    assertEquals(List.of("Bob"), authors());

    dialog = openFilter();
    // The dialog keeps the one-star tick from before; reset restores the default of all stars, and
    // with it all three reviews.
    assertTrue(((CheckBox) dialog.findViewById(R.id.star_one)).isChecked());
    dialog.findViewById(R.id.reset_view_default).performClick();
    dialog.findViewById(R.id.filter_button).performClick();
    settle();
    assertEquals(List.of("Alice", "Bob", "Chen"), authors());

    RecyclerView list = activity.findViewById(R.id.reviews_recycler_view);
    // Row 1 is Bob's review, and its details screen shows his name as the title.
    list.getChildAt(1).performClick();
    settle();
    assertEquals("Bob", ((TextView) activity.findViewById(R.id.title)).getText().toString());
  }

  @Test
  public void repliesOnlyWithTextAndShares() throws Exception {
    open(new ReviewDetailsScreenArgs(weather, details, "w1", false));
    // Opens review w1's details directly; the screen view is found as the parent of its toolbar.
    ReviewDetailsScreenAndroidView view = (ReviewDetailsScreenAndroidView)
        activity.findViewById(R.id.pcc_toolbar).getParent();
    assertEquals("Alice", ((TextView) activity.findViewById(R.id.title)).getText().toString());

    // The server's call count is taken before sending, so an unchanged count shows that a blank
    // reply sent nothing.
    int calls = server.calls;
    view.replyField.setText("  ");
    activity.findViewById(R.id.send).performClick();
    settle();
    assertEquals(calls, server.calls);

    // A real reply clears the field once sent; refreshing the presenter then reads the stored
    // reply back from the server.
    view.replyField.setText("Thanks, Alice!");
    activity.findViewById(R.id.send).performClick();
    settle();
    assertEquals("", view.replyField.getText().toString());
    view.presenter.refresh().subscribe();
    settle();
    assertEquals("Thanks, Alice!", view.presenter.review.getReply().getText());
    assertEquals("Reply from Acme Apps", ((TextView) activity.findViewById(R.id.repliedReviewAuthor)).getText().toString());

    ((Toolbar) activity.findViewById(R.id.pcc_toolbar)).getMenu().performIdentifierAction(R.id.share, 0);
    // Sharing starts a chooser whose wrapped intent carries the review's text.
    Device.settle();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text, text.contains("Spot-on forecasts."));
  }

  @Test
  public void filterDaysIncludeTheWholeLastDay() {
    // Built in memory; only the star rating and the last change time matter to matches.
    Review review = new Review();
    review.userComment = new Review.Comment();
    review.userComment.starRating = 3;
    long day = DateFormats.addDays(new CivilDate(), -2).millis;
    // Last changed 23 hours into the day two days back, that is day + 82,800,000 ms.
    review.lastModifiedTimeMillis = day + 23 * 3_600_000L;
    // A start and an end on the same day match a change late that day, so the end date covers the
    // whole day; an end one millisecond before the day, or ratings of only 1 and 2 for this 3-star
    // review, do not match.
    assertTrue(ReviewFilterParams.builder().setStartDate(day).setEndDate(day).build().matches(review));
    assertEquals(false, ReviewFilterParams.builder().setEndDate(day - 1).build().matches(review));
    assertEquals(false, ReviewFilterParams.builder().setRatings(List.of(1, 2)).build().matches(review));
  }
}

/*
 * Android view for the reviews list. After inflation it looks up three refresh indicators, a
 * RecyclerView and a ViewAnimator. attachPresenter then creates the adapter and links adapter and
 * presenter both ways. It also starts the presenter's data load and registers the presenter as
 * refresh listener on all three indicators. The presenter then drives the view through the
 * ReviewsPresenter.View callbacks, adding or clearing adapter items and switching the animator
 * among four states: loading, empty, error and content. attachPresenter must run after
 * onFinishInflate, since it dereferences the views found there.
 */
package com.google.android.apps.playconsole.reviewsscreen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.ViewAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.playconsole.R;

import unnamed.ListLayoutManager;
import unnamed.LoadingIndicator;
import unnamed.MenuProvider;
import unnamed.ReleasesTitleData;
import unnamed.Review;
import unnamed.ReviewItem;
import unnamed.ReviewItemFactory;
import unnamed.ReviewsAdapter;
import unnamed.ReviewsAdapterProvider;
import unnamed.ReviewsPresenter;

public class ReviewsScreenAndroidView extends CoordinatorLayout implements
    ReviewsPresenter.View, MenuProvider {

  /**
   * Remembered state index, 0 (loading) by default; it is stored even before the animator exists,
   * so a state chosen early can be applied after inflation.
   */
  private int displayedState = 0;

  public ReviewsScreenAndroidView(Context context, AttributeSet attrs) {
    super (context, attrs);
  }

  public ReviewsScreenAndroidView(Context context) {
    super(context);
  }

  public ReviewsScreenAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
    super (context, attrs, defStyleAttr);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    this.firstTab = (LoadingIndicator) findViewById(R.id.first_tab);
    this.secondTab = (LoadingIndicator) findViewById(R.id.second_tab);
    this.thirdTab = (LoadingIndicator) findViewById(R.id.third_tab);
    this.recyclerView = (RecyclerView) findViewById(R.id.reviews_recycler_view);
    this.recyclerView.setLayoutManager(new ListLayoutManager(getContext()));
    this.stateAnimator = ((ViewAnimator) findViewById(R.id.reviews_view_animator));
    // Applies any state requested before inflation; for example, an early showError() leaves 2 in
    // displayedState, and that child is shown here.
    stateAnimator.setDisplayedChild(this.displayedState);
  }

  public final void attachPresenter(ReviewsPresenter presenter,
      ReviewsAdapterProvider adapterSubcomponentProvider) {
    Context context = getContext();
    // A new adapter is made on each attach; its presenter field is what onMenuItemClicked later
    // reads to reach the filter.
    this.adapter = new ReviewsAdapter(adapterSubcomponentProvider.provider.get(), context);
    adapter.presenter = presenter;
    this.recyclerView.setAdapter(this.adapter);
    adapter.setListener(new ReviewsAdapter.Listener(this, presenter));
    presenter.view = this;
    // presenter.view is read after load(), and whatever view it holds at that point is switched to
    // the loading state.
    presenter.dataLoader.load();
    if (presenter.view != null) {
      presenter.view.showLoading();
    }
    presenter.setRefreshing(false);
    // All three indicators share the presenter as their refresh listener; resetTabs later stops
    // all three spinners together.
    this.firstTab.setOnRefreshListener(presenter);
    this.secondTab.setOnRefreshListener(presenter);
    this.thirdTab.setOnRefreshListener(presenter);
  }

  @Override public final void addReview(Review item) {
    ReviewsAdapter adapter = this.adapter;
    ReviewItemFactory factory = adapter.factory;
    // Each review gets a new ReviewItem built from the factory's provider value. If the item
    // already has a listener, it is bound with the item's current position before the item is
    // appended.
    ReviewItem reviewsScreenItem = new ReviewItem(factory.provider.get());
    reviewsScreenItem.review = item;
    if (reviewsScreenItem.listener != null) {
      reviewsScreenItem.listener.bind(item, reviewsScreenItem.position);
    }
    adapter.items.add(reviewsScreenItem);
    // The whole list is notified as changed on every single add.
    adapter.notifyDataSetChanged();
  }

  @Override public final void clearReviews() {
    this.adapter.items.clear();
    this.adapter.notifyDataSetChanged();
  }

  @Override public final int getReviewCount() {
    return this.adapter.getItemCount();
  }

  @Override public final void clearListener() {
    // Replaces the listener set in attachPresenter with null.
    this.adapter.setListener(null);
  }

  @Override public final void showLoading() {
    // State indices 0 to 3 select the animator's children by position: loading, empty, error,
    // content.
    setDisplayedState(0);
  }

  @Override public final void showEmpty() {
    setDisplayedState(1);
  }

  @Override public final void showError() {
    setDisplayedState(2);
  }

  @Override public final void showContent() {
    setDisplayedState(3);
  }

  // The state index is the child shown by the view animator.
  private final void setDisplayedState(int state) {
    this.displayedState = state;
    // Null before onFinishInflate; only the stored index changes then, and onFinishInflate applies
    // it later.
    if (this.stateAnimator != null) {
      if (this.stateAnimator.getDisplayedChild() != state) {
        this.stateAnimator.setDisplayedChild(state);
      }
    }
  }

  @Override public final void resetTabs() {
    this.firstTab.setRefreshing(false);
    this.secondTab.setRefreshing(false);
    this.thirdTab.setRefreshing(false);
    // Stops the refresh spinner on every indicator, then releases the adapter.
    this.adapter.release();
  }

  @Override public final void setToolbarTitle(ReleasesTitleData titleData) {
    // Looks the toolbar up from the root view rather than from this layout; if no view has that
    // id, the setTitle call throws NullPointerException.
    Toolbar toolbarView = (Toolbar) getRootView().findViewById(R.id.toolbar);
    toolbarView.setTitle(titleData.title);
  }

  @Override public final int getMenuResource() {
    return R.menu.reviews_screen;
  }

  /**
   * The filter item opens the filter dialog.
   */
  @Override public final boolean onMenuItemClicked(MenuItem item) {
    if (item.getItemId() == R.id.filter) {
      // Reaches the presenter through the adapter, so attachPresenter must have run; any other
      // item id returns false and is left unhandled here.
      adapter.presenter.filter.show(getContext());
      return true;
    }
    return false;
  }

  private ReviewsAdapter adapter;
  private RecyclerView recyclerView;
  private ViewAnimator stateAnimator;
  private LoadingIndicator firstTab;
  private LoadingIndicator secondTab;
  private LoadingIndicator thirdTab;
}

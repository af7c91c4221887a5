package com.google.android.apps.playconsole.reviewsscreen;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

import unnamed.ListLayoutManager;
import unnamed.R;
import unnamed.ReleasesTitleData;
import unnamed.Review;
import unnamed.ReviewItem;
import unnamed.ReviewItemFactory;
import unnamed.ReviewsAdapter;
import unnamed.ReviewsAdapterProvider;
import unnamed.ReviewsPresenter;
import unnamed.TabSectionView;

/**
 * Reviews list view with three tabs, a recycler of review items, and an animator whose child index
 * marks loading, empty, error or content.
 */
public class ReviewsScreenAndroidView extends CoordinatorLayout implements
    ReviewsPresenter.View {

  /**
   * Kept so that a state set before inflation is applied once the animator exists. It starts at 0,
   * the loading state.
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
    this.firstTab = (TabSectionView) findViewById(R.id.first_tab);
    this.secondTab = (TabSectionView) findViewById(R.id.second_tab);
    this.thirdTab = (TabSectionView) findViewById(R.id.third_tab);
    this.recyclerView = (RecyclerView) findViewById(R.id.reviews_recycler_view);
    this.recyclerView.a(new ListLayoutManager(getContext()));
    this.stateAnimator = ((ViewAnimator) findViewById(R.id.reviews_view_animator));
    // Applies any state that was requested before the animator was found.
    stateAnimator.setDisplayedChild(this.displayedState);
  }

  /**
   * Must run after onFinishInflate, because it uses the recycler and tabs found there. It wires
   * the adapter and tabs to the presenter, starts loading, and shows the loading state.
   */
  public final void attachPresenter(ReviewsPresenter presenter,
      ReviewsAdapterProvider adapterSubcomponentProvider) {
    Context context = getContext();
    this.adapter = new ReviewsAdapter(adapterSubcomponentProvider.provider.get(), context);
    adapter.presenter = presenter;
    this.recyclerView.a(this.adapter);
    adapter.setListener(new ReviewsAdapter.Listener(this, presenter));
    // Set before load() and the showLoading call below, since both go through presenter.view.
    presenter.view = this;
    presenter.dataLoader.load();
    if (presenter.view != null) {
      presenter.view.showLoading();
    }
    presenter.setRefreshing(false);
    this.firstTab.presenter = presenter;
    this.secondTab.presenter = presenter;
    this.thirdTab.presenter = presenter;
  }

  /**
   * Wraps the review in a new item, binds it if the item has a listener, appends it, and notifies
   * the adapter's observer. Reviews keep the order in which they are added.
   */
  @Override public final void addReview(Review item) {
    ReviewsAdapter adapter = this.adapter;
    ReviewItemFactory factory = adapter.factory;
    ReviewItem reviewsScreenItem = new ReviewItem(factory.provider.get());
    reviewsScreenItem.review = item;
    if (reviewsScreenItem.listener != null) {
      reviewsScreenItem.listener.bind(item, reviewsScreenItem.position);
    }
    adapter.items.add(reviewsScreenItem);
    adapter.observer.notifyChanged();
  }

  @Override public final void clearReviews() {
    this.adapter.items.clear();
  }

  /**
   * The count comes from the adapter, so it reflects items added through addReview.
   */
  @Override public final int getReviewCount() {
    return this.adapter.getItemCount();
  }

  @Override public final void clearListener() {
    this.adapter.setListener(null);
  }

  /**
   * Indices 0 to 3 must match the order of the animator's children in the layout.
   */
  @Override public final void showLoading() {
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
    // Stored even when there is no animator yet, so onFinishInflate can apply it later.
    this.displayedState = state;
    if (this.stateAnimator != null) {
      // Skips the call when that child is already shown.
      if (this.stateAnimator.getDisplayedChild() != state) {
        this.stateAnimator.setDisplayedChild(state);
      }
    }
  }

  /**
   * All three tabs are deactivated before the adapter is released.
   */
  @Override public final void resetTabs() {
    this.firstTab.setActive(false);
    this.secondTab.setActive(false);
    this.thirdTab.setActive(false);
    this.adapter.release();
  }

  @Override public final void setToolbarTitle(ReleasesTitleData titleData) {
    Toolbar toolbarView = (Toolbar) getRootView().findViewById(R.id.toolbar);
    toolbarView.a(titleData.title);
  }

  private ReviewsAdapter adapter;
  private RecyclerView recyclerView;
  private ViewAnimator stateAnimator;
  private TabSectionView firstTab;
  private TabSectionView secondTab;
  private TabSectionView thirdTab;
}

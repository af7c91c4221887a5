/*
 * One page of the releases pager. It holds a RecyclerView of APK detail, APK overview and canary
 * overview items, three refreshable sections, and an animator that switches between active, draft,
 * halted and empty states. The presenter and components fields are set from outside. setUpAdapter
 * must run after inflation and after both fields are set: it builds the adapter from the
 * components' providers, registers this view with the presenter, starts a load and hooks the
 * presenter to each section's refresh. The add and clear methods then change the adapter's item
 * list, and because they use the adapter, they need setUpAdapter to have run first.
 */
package com.google.android.apps.playconsole.releasesscreen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import unnamed.ApkDetailData;
import unnamed.ApkDetailItem;
import unnamed.ApkOverviewData;
import unnamed.ApkOverviewItem;
import unnamed.CanaryOverviewData;
import unnamed.CanaryOverviewItem;
import unnamed.ListLayoutManager;
import unnamed.ReleasesTabAdapter;
import unnamed.ReleasesTabComponents;
import unnamed.ReleasesTabPresenter;
import unnamed.ResourceIds.Ids;
import unnamed.LoadingIndicator;

/**
 * Android view for a single tab of the releases screen.
 */
public class ReleasesTabAndroidView extends LinearLayout implements ReleasesTabPresenter.ReleasesTabView {
  private RecyclerView recyclerView;
  private ReleasesTabAdapter adapter;

  private LoadingIndicator activeSection;
  private LoadingIndicator draftSection;
  private LoadingIndicator haltedSection;

  private ViewAnimator stateAnimator;
  /**
   * Holds the state index (0 active, 1 draft, 2 halted, 3 empty), so a state chosen before the
   * animator exists is still applied once it is found.
   */
  private int displayedState = 0;

  public int position;
  public ReleasesTabPresenter presenter;
  public ReleasesTabComponents components;

  public ReleasesTabAndroidView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Look up the RecyclerView.
    recyclerView = (RecyclerView) findViewById(Ids.recyclerViewId);
    // The list needs a layout manager before it can lay out any items.
    recyclerView.setLayoutManager(new ListLayoutManager(this.getContext()));

    // Look up all 3 sections of the tab view.
    activeSection = (LoadingIndicator) findViewById(Ids.activeSectionId);
    draftSection = (LoadingIndicator) findViewById(Ids.draftSectionId);
    haltedSection = (LoadingIndicator) findViewById(Ids.haltedSectionId);

    stateAnimator = (ViewAnimator) findViewById(Ids.stateAnimatorId);
    // Applies the remembered state; if no state was chosen before inflation, this is 0, the active
    // state.
    stateAnimator.setDisplayedChild(displayedState);
  }

  public final void setUpAdapter() {
    // Use the tab components to get the arguments for instantiating our Adapter.
    ReleasesTabComponents tabComponents = this.components;
    
    Context context = this.getContext();
    // Each provider's get is called once here, so the adapter keeps the instances returned at
    // setup.
    adapter = new ReleasesTabAdapter(
        tabComponents.apkDetailProvider.get(),
        tabComponents.apkOverviewProvider.get(),
        tabComponents.canaryOverviewProvider.get(),
        context);
    recyclerView.setAdapter(adapter);
    
    // Set this tab view as our tab presenter's view.
    ReleasesTabPresenter tabPresenter = this.presenter;
    // The view is registered before loadData so that the presenter's results can reach this view.
    tabPresenter.tabView = this;
    if (tabPresenter.tabView != null) {
      // The tab starts in the active state before any data arrives.
      tabPresenter.tabView.showActiveState();
    }
    // Load the data to display through this View.
    this.presenter.loadData(false);
    
    // Pass tab presenter through to the TabSectionViews.
    activeSection.setOnRefreshListener(this.presenter);
    draftSection.setOnRefreshListener(this.presenter);
    haltedSection.setOnRefreshListener(this.presenter);
  }

  @Override
  public final int getPosition() {
    return position;
  }

  @Override
  public final void hideSections() {
    // Clears the refreshing flag on all three sections together.
    activeSection.setRefreshing(false);
    draftSection.setRefreshing(false);
    haltedSection.setRefreshing(false);
  }

  @Override
  public final void addApkDetail(ApkDetailData detail) {
    // The new item stores its data and pushes it to a view only if it already has one.
    ReleasesTabAdapter adapter = this.adapter;
    ApkDetailItem item = new ApkDetailItem();
    item.data = detail;
    if (item.view != null) {
      item.view.setDetails(detail);
    }
    // Items are appended, so the list order follows the order of the add calls.
    // notifyDataSetChanged redraws the whole list after each single add.
    adapter.items.add(item);
    // Notify the adapter's observers that the items changed.
    adapter.notifyDataSetChanged();
  }

  @Override
  public final void addApkOverview(ApkOverviewData overview) {
    ReleasesTabAdapter adapter = this.adapter;
    ApkOverviewItem item = new ApkOverviewItem();
    item.data = overview;
    if (item.view != null) {
      item.view.setOverview(overview);
    }
    adapter.items.add(item);
    adapter.notifyDataSetChanged();
  }
  
  @Override
  public final void addCanaryOverview(CanaryOverviewData overview) {
    ReleasesTabAdapter adapter = this.adapter;
    CanaryOverviewItem item = new CanaryOverviewItem();
    item.data = overview;
    if (item.view != null) {
      item.view.setCanaryOverview(overview);
    }
    adapter.items.add(item);
    adapter.notifyDataSetChanged();
  }

  @Override
  public final void showActiveState() {
    // These indices must match the order of the animator's children in the layout.
    setDisplayedState(0);
  }

  @Override
  public final void showDraftState() {
    setDisplayedState(1);
  }

  @Override
  public final void showHaltedState() {
    setDisplayedState(2);
  }

  @Override
  public final void showEmptyState() {
    setDisplayedState(3);
  }

  // Sets the tab view's displayed state of Active/Draft/Halted/Empty.
  //  Updates both actual view (if present) and stored member value.
  private final void setDisplayedState(int state) {
    this.displayedState = state;
    // A null animator, as before inflation, only updates the stored value, and an already
    // displayed child is not set again.
    if (stateAnimator != null && stateAnimator.getDisplayedChild() != state) {
      stateAnimator.setDisplayedChild(state);
    }
  }

  @Override
  public final void clearItems() {
    ReleasesTabAdapter adapter = this.adapter;
    // The list is emptied and then redrawn, so no stale rows stay visible until the next add.
    adapter.items.clear();
    adapter.notifyDataSetChanged();
  }
}

/*
 * Implements the stack traces screen: once inflated it caches its child views, and callers then
 * switch the ViewAnimator between the traces, loading and empty states and push in summary text
 * and titles. The pager, the public adapter and the two navigation buttons share the current page
 * position. updateControls turns that position into the title and into the enabled state of the
 * previous and next buttons. The adapter field must be assigned from outside before
 * showStackTraces or onDataChanged runs, because updateControls reads it.
 */
package com.google.android.apps.playconsole.stacktracesscreen;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.playconsole.R;

import unnamed.LoadingIndicator;
import unnamed.ImageBinder;
import unnamed.PageClickListener;
import unnamed.StackTracePagerAdapter;
import unnamed.StackTracesScreen;
import unnamed.Summary;
import unnamed.TextFormatter;

/**
 * Owns the Views of the stack traces screen.
 */
public final class StackTracesScreenAndroidView extends CoordinatorLayout implements StackTracesScreen {
  private TextView summaryText;

  private TextView detailText;
  public ViewPager pager;
  private ViewAnimator animator;

  private TextView titleView;
  public ImageButton nextButton;
  public ImageButton previousButton;
  public LoadingIndicator refreshLayout;
  public StackTracePagerAdapter adapter;


  public StackTracesScreenAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Views are looked up only here, after the layout's children exist, and every other method
    // depends on these fields, so none may run before inflation finishes.
    pager = (ViewPager) findViewById(R.id.stacktraces_pager);
    titleView = (TextView) findViewById(R.id.stacktrace_title);
    nextButton = (ImageButton) findViewById(R.id.stacktrace_next_button);
    previousButton = (ImageButton) findViewById(R.id.stacktrace_prev_button);
    animator = (ViewAnimator) findViewById(R.id.stacktraces_status_animator);
    summaryText = (TextView) findViewById(R.id.status_bar_text);
    detailText = (TextView) findViewById(R.id.status_bar_detail_text);
    refreshLayout = (LoadingIndicator) findViewById(R.id.stacktraces_refresh);

    ImageBinder.bindRefreshLayout(pager, refreshLayout);

    ImageBinder.setTextWithDrawable((TextView) findViewById(R.id.no_visible_stacktraces),
        R.string.no_visible_stacktraces_help_action, R.drawable.play_logo);
  }

  @Override public void showStackTraces() {
    // Index 0 is the stack trace page; showLoading uses 1 and showEmptyState uses 2, so the
    // layout's child order must match these indices.
    animator.setDisplayedChild(0);
    updateControls(pager.getCurrentItem());
  }

  @Override public void showLoading() {
    animator.setDisplayedChild(1);
  }

  @Override public void showEmptyState() {
    animator.setDisplayedChild(2);
  }

  @Override public void onDataChanged() {
    updateControls(pager.getCurrentItem());
  }

  @Override public void setToolbarTitle(String apkVersionCode) {
    // The toolbar is looked up from the root view, so it can sit outside this layout's own
    // hierarchy.
    Toolbar toolbar = (Toolbar) getRootView().findViewById(R.id.toolbar);
    toolbar.setTitle(apkVersionCode);
  }

  @Override public void setSummary(Summary summary) {
    summaryText.setText(TextFormatter.formatSummary(summary, getResources()));
    detailText.setText(TextFormatter.formatDetail(summary));
  }

  /**
   * Creates a new OnClickListener composed of this screen's View with the specified target page.
   * @param position The zero-indexed position of the target page in the ViewPager.
   */
  @SuppressWarnings("unused")
  public View.OnClickListener pageClickListener(int position) {
    return new PageClickListener(this, position);
  }

  private void updateControls(int position) {
    titleView.setText(adapter.getPageTitle(position));
    titleView.setContentDescription(adapter.getPageTitle(position));

    // Previous is disabled on the first page and next on the last; with 3 pages at position 2 only
    // previous stays enabled, and with a single page both are disabled.
    previousButton.setEnabled(position != 0);
    nextButton.setEnabled(position != adapter.getCount() - 1);
  }
}

package com.google.android.apps.playconsole.releasesscreen;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.tabs.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.playconsole.R;

import unnamed.ReleasesPagerAdapter;
import unnamed.ReleasesScreenContract;
import unnamed.ReleasesTitleData;
import unnamed.ResourceIds.Ids;
import unnamed.ViewCompatUtil;

/**
 * Android view for the releases screen, which includes releases pager and
 * title.
 */
public final class ReleasesScreenAndroidView extends CoordinatorLayout
    implements ReleasesScreenContract.ReleasesScreenListener {
  public TabLayout tabLayout;

  public ViewPager viewPager;

  /**
   * Created in the constructor, so it already exists when onFinishInflate hands it to the view
   * pager.
   */
  private final ReleasesPagerAdapter pagerAdapter;

  private Toolbar toolbar;

  /** The selected tab under "releasesTab", kept by SelectedTabSaver. */
  private final Bundle tabState = new Bundle();

  /** Links the tabs once the tab layout is attached, and selects the tab to show. */
  private TabLinker tabLinker;

  public ReleasesScreenAndroidView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    pagerAdapter = new ReleasesPagerAdapter(context);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();

    viewPager = (ViewPager) findViewById(Ids.viewPagerId);
    tabLayout = (TabLayout) findViewById(Ids.tabLayoutId);

    viewPager.setAdapter(pagerAdapter);
    viewPager.setPageMargin(getContext().getResources()
        .getDimensionPixelSize(R.dimen.view_pager_page_margin));

    // The tab layout is linked to the pager here only if it is already attached. Otherwise the
    // linking is left to an attach listener such as TabLinker.
    if (ViewCompatUtil.isAttachedToWindow(tabLayout)) {
      tabLayout.setupWithViewPager(viewPager);
    } else {
      linkTabsOnAttach(0);
    }
    viewPager.addOnPageChangeListener(new SelectedTabSaver(this, tabState));

    // The toolbar is looked up from the root view, not from this layout. setTitle throws
    // NullPointerException if no view with that id exists there.
    toolbar = (Toolbar) getRootView().findViewById(Ids.toolbarId);
  }

  @Override
  public final void setTitle(ReleasesTitleData title) {
    toolbar.setTitle(title.title);
  }

  @Override
  public final ReleasesTabAndroidView getTab(int position) {
    return (ReleasesTabAndroidView) pagerAdapter.getTabView(position);
  }

  private void linkTabsOnAttach(int tabIndex) {
    tabLayout.removeOnAttachStateChangeListener(tabLinker);
    tabLinker = new TabLinker(this, tabIndex);
    tabLayout.addOnAttachStateChangeListener(tabLinker);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle state = new Bundle(tabState);
    state.putParcelable("superState", super.onSaveInstanceState());
    return state;
  }

  /** Selects the saved tab when the screen comes back. */
  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(((Bundle) state).getParcelable("superState"));
    linkTabsOnAttach(((Bundle) state).getInt("releasesTab"));
  }

  private static final class SelectedTabSaver implements ViewPager.OnPageChangeListener {
    private Bundle savedOutState;

    public SelectedTabSaver(ReleasesScreenAndroidView screen,
        Bundle outState) {
      savedOutState = outState;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
      // Each call overwrites "releasesTab" in the bundle given at construction with the latest
      // position. The other two callbacks do nothing.
      savedOutState.putInt("releasesTab", position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
  }

  /**
   * Listener that connects the tab layout to the view pager and selects the
   * given tab once the tab layout is attached to the window.
   */
  private static final class TabLinker implements android.view.View.OnAttachStateChangeListener {
    private ReleasesScreenAndroidView screen;

    private int tabIndex;

    public TabLinker(
        ReleasesScreenAndroidView screen, int tabIndex) {
      this.screen = screen;
      this.tabIndex = tabIndex;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
      screen.tabLayout.setupWithViewPager(screen.viewPager);
      screen.viewPager.setCurrentItem(tabIndex);
      // The listener removes itself after the first attach, so the linking and the selection of
      // tabIndex run only once. A later re-attach does not reselect the tab.
      screen.tabLayout.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {

    }
  }
}

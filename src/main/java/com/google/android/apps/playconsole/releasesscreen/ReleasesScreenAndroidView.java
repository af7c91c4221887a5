package com.google.android.apps.playconsole.releasesscreen;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.design.widget.ValueAnimatorCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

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

  public ReleasesScreenAndroidView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    pagerAdapter = new ReleasesPagerAdapter(context);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();

    viewPager = (ViewPager) findViewById(Ids.viewPagerId);
    tabLayout = (TabLayout) findViewById(Ids.tabLayoutId);

    viewPager.a(pagerAdapter);
    viewPager.c(getContext().getResources()
        .getDimensionPixelSize(ValueAnimatorCompat.a.z));

    // The tab layout is linked to the pager here only if it is already attached. Otherwise the
    // linking is left to an attach listener such as ReleasesScreenAndroidView$2.
    if (ViewCompatUtil.isAttachedToWindow(tabLayout)) {
      tabLayout.a(viewPager);
    }

    // The toolbar is looked up from the root view, not from this layout. setTitle throws
    // NullPointerException if no view with that id exists there.
    toolbar = (Toolbar) getRootView().findViewById(Ids.toolbarId);
  }

  @Override
  public final void setTitle(ReleasesTitleData title) {
    toolbar.a(title.title);
  }

  @Override
  public final ReleasesTabAndroidView getTab(int position) {
    return (ReleasesTabAndroidView) pagerAdapter.getTabView(position);
  }
}

/*
 * A ratings screen container that pairs a ViewPager with a tab layout and sets the toolbar title.
 * The pager adapter is created in the constructor, so it exists before onFinishInflate attaches it
 * to the pager and links the tabs, which are built from that adapter.
 */
package com.google.android.apps.playconsole.ratingsscreen;

import android.content.Context;
import android.support.design.tabs.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.playconsole.R;

import unnamed.AppDetails;
import unnamed.RatingsPagerAdapter;
import unnamed.RatingsScreenView;

public final class RatingsScreenAndroidView extends CoordinatorLayout implements RatingsScreenView {
  private TabLayout tabLayout;
  private final RatingsPagerAdapter pagerAdapter;
  public ViewPager pager;
  private Toolbar toolbar;

  public RatingsScreenAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
    pagerAdapter = new RatingsPagerAdapter(context);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    pager = findViewById(R.id.pager);
    tabLayout = findViewById(R.id.tab_layout);
    pager.setAdapter(pagerAdapter);
    // The page margin is read in whole pixels from a dimension resource.
    int pageMarginFromResources = getContext().getResources()
        .getDimensionPixelSize(R.dimen.view_pager_page_margin);
    pager.setPageMargin(pageMarginFromResources);
    tabLayout.setupWithViewPager(pager);
    // The toolbar is found through the root view because it sits outside this layout. It gets a
    // fixed title here, and setTitle later replaces that title with the app's title.
    toolbar = getRootView().findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.ratings_screen_title_string);
  }

  public final View getPageView(int position) {
    // Page views are looked up by position through the same adapter that the pager uses.
    return pagerAdapter.getPageView(position);
  }

  @Override
  public final void setTitle(AppDetails title) {
    toolbar.setTitle(title.getTitle());
  }

}

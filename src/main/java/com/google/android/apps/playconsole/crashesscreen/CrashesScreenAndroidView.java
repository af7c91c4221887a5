/*
 * Hosts the crash tabs: a ViewPager linked to a TabLayout under a toolbar. The pager adapter is
 * created in the constructor. After inflation, the adapter is attached, the page margin is set,
 * the tabs are linked and a default title is set, which setAppDetails later replaces with the
 * app's title. tabView gives typed access to the pages the adapter holds.
 */
package com.google.android.apps.playconsole.crashesscreen;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.tabs.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.playconsole.R;

import unnamed.AppDetails;
import unnamed.CrashesPagerAdapter;
import unnamed.CrashesScreenView;

/**
 * Android View for the Crashes screen.
 */
public final class CrashesScreenAndroidView extends CoordinatorLayout implements CrashesScreenView {

  private ViewPager viewPager;
  private TabLayout tabLayout;
  private Toolbar toolbar;
  public CrashesPagerAdapter pagerAdapter;

  public CrashesScreenAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Created before inflation so onFinishInflate can attach it.
    pagerAdapter = new CrashesPagerAdapter(getContext());
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    viewPager = (ViewPager) findViewById(R.id.pager);
    tabLayout = (TabLayout) findViewById(R.id.tab_layout);

    viewPager.setAdapter(pagerAdapter);
    Resources r = getContext().getResources();
    viewPager.setPageMargin(r.getDimensionPixelSize(R.dimen.crashes_pager_page_margin));
    // Runs after setAdapter, so the tabs are built from the pages already attached.
    tabLayout.setupWithViewPager(viewPager);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.crashes_screen_title);
  }

  @Override
  public final void setAppDetails(AppDetails appDetails) {
    toolbar.setTitle(appDetails.getTitle());
  }

  /** The tab at the position in the pager. */
  public final CrashesTabAndroidView tabView(int id) {
    // Casts the adapter's page view, so a page of any other type would throw ClassCastException.
    return (CrashesTabAndroidView) pagerAdapter.getPageView(id);
  }
}

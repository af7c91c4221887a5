/*
 * Hosts the installs screen: after inflation it wires a tab strip to a pager whose pages come from
 * a pager adapter, and sets up a toolbar from the surrounding window with a fixed title and menu.
 * Binding app details later replaces that title with the app's own and keeps the details as the
 * model.
 */
package com.google.android.apps.playconsole.installsscreen;

import android.content.Context;
import android.support.design.tabs.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.playconsole.R;

import unnamed.AppDetails;
import unnamed.InstallsPagerAdapter;
import unnamed.InstallsScreenPresenter;
import unnamed.InstallsScreenView;

public final class InstallsScreenAndroidView extends CoordinatorLayout implements InstallsScreenView {
    private InstallsPagerAdapter pagerAdapter;
    public InstallsScreenPresenter presenter;
    private TabLayout tabLayout;
    public Toolbar toolbar;
    public AppDetails model;
    public ViewPager viewPager;

    public InstallsScreenAndroidView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Created here, before inflation finishes, so onFinishInflate can hand it straight to the
        // pager.
        this.pagerAdapter = new InstallsPagerAdapter(context);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        this.viewPager = (ViewPager) findViewById(R.id.installs_pager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setPageMargin(getContext().getResources().getDimensionPixelSize(R.dimen.tab_view_pager_page_margin));
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Looked up from the root view because the toolbar sits outside this layout; bind relies
        // on this lookup having run.
        this.toolbar = (Toolbar) getRootView().findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.installs_screen_title);
        this.toolbar.inflateMenu(R.menu.installs_screen);
    }

    public final InstallsTabAndroidView getTab(int tabType) {
        // Pages are fetched by tab type and cast to installs tab views.
        return (InstallsTabAndroidView) this.pagerAdapter.getPageView(tabType);
    }

    @Override
    public final void bind(AppDetails values) {
        this.model = values;
        this.toolbar.setTitle(values.getTitle());
    }
}

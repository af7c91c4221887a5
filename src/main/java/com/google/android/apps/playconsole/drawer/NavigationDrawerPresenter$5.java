package com.google.android.apps.playconsole.drawer;

import rx.SingleSubscriber;

import unnamed.DeveloperEntry;
import unnamed.ErrorLogger;
import unnamed.GaiaUser;

/**
 * Result of the drawer refetch. The accounts are always updated, but selection and navigation run
 * again only if nothing is selected (selectedPosition is Integer.MIN_VALUE). Errors are only
 * logged, and the old list stays.
 */
final class NavigationDrawerPresenter$5 extends SingleSubscriber<DeveloperEntry[]> {
    private final NavigationDrawerPresenter presenter;
    private final GaiaUser account;

    NavigationDrawerPresenter$5(NavigationDrawerPresenter presenter, GaiaUser gaiaUser) {
        this.presenter = presenter;
        this.account = gaiaUser;
    }

    @Override
    public final void onSuccess(DeveloperEntry[] developerAccounts) {
        this.presenter.adapter.setAccounts(this.account, developerAccounts);
        if (this.presenter.adapter.selectedPosition == Integer.MIN_VALUE) {
            this.presenter.showDevAccounts(this.account, developerAccounts);
        }
    }

    @Override
    public final void onError(Throwable th) {
        ErrorLogger.log(th, "Error while fetching developer accounts");
    }
}

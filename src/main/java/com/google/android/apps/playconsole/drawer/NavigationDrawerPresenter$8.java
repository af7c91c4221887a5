package com.google.android.apps.playconsole.drawer;

import android.accounts.Account;

import rx.Observable;
import rx.functions.Func0;

/**
 * Reads Google accounts when called. An exception becomes an error observable instead of being
 * thrown.
 */
final class NavigationDrawerPresenter$8 implements Func0<Observable<Account>> {
    private final NavigationDrawerPresenter presenter;

    NavigationDrawerPresenter$8(NavigationDrawerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Observable<Account> call() {
        try {
            return Observable.from(this.presenter.accountManager.getAccountsByType("com.google"));
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}

package com.google.android.apps.playconsole.drawer;

import rx.Observable;

import unnamed.ValueProvider;

/**
 * Reads Google accounts when called. An exception becomes an error observable instead of being
 * thrown.
 */
final class NavigationDrawerPresenter$8 implements ValueProvider {
    private final NavigationDrawerPresenter presenter;

    NavigationDrawerPresenter$8(NavigationDrawerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call() {
        try {
            return Observable.a(this.presenter.accountManager.getAccountsByType("com.google"));
        } catch (Exception e) {
            return Observable.b(e);
        }
    }
}

package com.google.android.apps.playconsole.drawer;

import android.accounts.Account;

import rx.functions.Action0;

import unnamed.AccountUtils;
import unnamed.Dependencies;
import unnamed.GaiaUser;
import unnamed.ServiceLocator;
import unnamed.SyncResult;
import unnamed.SyncService;

/**
 * Registers the activated account with the sync service off the main thread. Success and failure
 * are only logged. Exceptions are caught, so the task never throws and nothing retries.
 */
final class NavigationDrawerPresenter$6 implements Action0 {
    private final NavigationDrawerPresenter presenter;
    private final GaiaUser gaiaUser;

    NavigationDrawerPresenter$6(NavigationDrawerPresenter presenter, GaiaUser gaiaUser) {
        this.presenter = presenter;
        this.gaiaUser = gaiaUser;
    }

    @Override
    public final void call() {
        Dependencies dependencies = this.presenter.dependencies;
        GaiaUser gaiaUser = this.gaiaUser;
        Account account = AccountUtils.accountOf(gaiaUser);
        SyncService syncService = ServiceLocator.get(dependencies.context, SyncService.class);
        try {
            SyncResult result = syncService.register(account);
            if (result.status == SyncResult.Status.SUCCESS) {
                Dependencies.logger.atLevel(4);
                (new Object[1])[0] = gaiaUser;
            } else {
                Dependencies.logger.atLevel(6).log(result.error, true);
                (new Object[1])[0] = gaiaUser;
            }
        } catch (Exception e) {
            Dependencies.logger.atLevel(6).log(e, true);
            (new Object[1])[0] = gaiaUser;
        }
    }
}

package com.google.android.apps.playconsole.google;

import rx.Observable;

import unnamed.AccountManagerWrapper;
import unnamed.AccountUtils;
import unnamed.GaiaUser;
import unnamed.Owner;

/**
 * The device's accounts of type com.google, as the owners the drawer's switcher lists. An
 * account's name is its user id on this device.
 */
public final class PeopleApi {
    private final AccountManagerWrapper accountManager;

    public PeopleApi(AccountManagerWrapper accountManager) {
        this.accountManager = accountManager;
    }

    /** Reads the accounts when subscribed to. */
    public Observable<Owner> loadOwners() {
        return Observable.defer(() -> Observable.from(accountManager.getAccountsByType(AccountUtils.ACCOUNT_TYPE)))
                .map(AccountUtils.accountMapper)
                .compose(accountsToOwners());
    }

    public Observable.Transformer<GaiaUser, Owner> accountsToOwners() {
        return users -> users.map(user -> new Owner(user.name, user.id != null ? user.id : user.name));
    }
}

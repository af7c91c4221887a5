/*
 * Declares a call that fetches a Gaia user's developer accounts, as a Single emitting one
 * ProviderRequest around the response.
 */
package com.google.android.apps.playconsole.net;

import rx.Single;

import unnamed.DeveloperAccountsResponse;
import unnamed.GaiaUser;
import unnamed.ProviderRequest;

public interface RemoteDeveloperAccountsService {
    Single<ProviderRequest<DeveloperAccountsResponse>> getDeveloperAccounts(GaiaUser gaiaUser);
}

/*
 * Declares a call that fetches the states of a batch of apps at once, emitting a ProviderRequest
 * holding a list of AppState.
 */
package com.google.android.apps.playconsole.net;

import com.google.wireless.android.vending.developer.tiara.api.nano.AppState;

import java.util.List;

import rx.Single;

import unnamed.AppRequestBatch;
import unnamed.ProviderRequest;

public interface RemoteGetAppStateService {
    Single<ProviderRequest<List<AppState>>> getAppStates(AppRequestBatch appStateRequest);
}

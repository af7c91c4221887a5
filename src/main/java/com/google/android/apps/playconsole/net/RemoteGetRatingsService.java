/*
 * Declares a call that fetches ratings for one app request, emitting a ProviderRequest that wraps
 * a RatingsResponse.
 */
package com.google.android.apps.playconsole.net;

import rx.Single;

import unnamed.AppRequest;
import unnamed.ProviderRequest;
import unnamed.RatingsResponse;

public interface RemoteGetRatingsService {
    Single<ProviderRequest<RatingsResponse>> getRatings(AppRequest appRequest);
}

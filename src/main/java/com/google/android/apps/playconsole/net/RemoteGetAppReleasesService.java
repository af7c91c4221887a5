/*
 * Declares a call that fetches an app's releases for an app request and a long id, wrapped in a
 * ProviderRequest.
 */
package com.google.android.apps.playconsole.net;

import rx.Single;

import unnamed.AppReleasesResponse;
import unnamed.AppRequest;
import unnamed.ProviderRequest;

public interface RemoteGetAppReleasesService {
    Single<ProviderRequest<AppReleasesResponse>> getAppReleases(AppRequest appRequest, long id);
}

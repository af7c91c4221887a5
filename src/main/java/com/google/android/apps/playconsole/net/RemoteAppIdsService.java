/*
 * Declares a call that fetches app ids for a pinned-app request, emitting one ProviderRequest that
 * wraps an AppIdsResponse.
 */
package com.google.android.apps.playconsole.net;

import rx.Single;

import unnamed.AppIdsResponse;
import unnamed.PinnedAppRequest;
import unnamed.ProviderRequest;

public interface RemoteAppIdsService {
    Single<ProviderRequest<AppIdsResponse>> getAppIds(PinnedAppRequest pinnedAppRequest);
}

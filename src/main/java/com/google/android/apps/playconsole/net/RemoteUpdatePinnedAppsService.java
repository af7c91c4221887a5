/*
 * Declares a call that sends an update to the pinned apps under a pinned-app request; the result
 * is a wrapped AppIdList.
 */
package com.google.android.apps.playconsole.net;

import rx.Single;

import unnamed.AppIdList;
import unnamed.PinnedAppRequest;
import unnamed.ProviderRequest;
import unnamed.UpdatePinnedAppsRequest;

public interface RemoteUpdatePinnedAppsService {
    Single<ProviderRequest<AppIdList>> updatePinnedApps(PinnedAppRequest pinnedAppRequest, UpdatePinnedAppsRequest updatePinnedAppsRequest);
}

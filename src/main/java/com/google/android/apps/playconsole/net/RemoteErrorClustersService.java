/*
 * Declares a call that fetches error clusters for a request plus a long id, delivered as a Single
 * of a ProviderRequest.
 */
package com.google.android.apps.playconsole.net;

import rx.Single;

import unnamed.ErrorClustersRequest;
import unnamed.ErrorClustersResponse;
import unnamed.ProviderRequest;

public interface RemoteErrorClustersService {
    Single<ProviderRequest<ErrorClustersResponse>> getErrorClusters(ErrorClustersRequest errorClustersRequest, long id);
}

/*
 * Declares a call that fetches error cluster statistics for a request, delivered by a Single as a
 * ProviderRequest wrapping an ErrorClusterStatsResponse.
 */
package com.google.android.apps.playconsole.net;

import rx.Single;

import unnamed.ErrorClusterStatsRequest;
import unnamed.ErrorClusterStatsResponse;
import unnamed.ProviderRequest;

public interface RemoteErrorClusterStatsService {
    Single<ProviderRequest<ErrorClusterStatsResponse>> getErrorClusterStats(ErrorClusterStatsRequest errorClusterStatsRequest);
}

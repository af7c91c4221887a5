/*
 * Offers two results for one StatsRequest: getStatsSeries returns a GetStatsSeriesMobileResponse
 * and getStatistics returns a StatsTableResponse, each wrapped in a ProviderRequest inside a
 * Single.
 */
package com.google.android.apps.playconsole.net;

import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import rx.Single;

import unnamed.ProviderRequest;
import unnamed.StatsRequest;
import unnamed.StatsTableResponse;

public interface RemoteGetStatisticsService {
    Single<ProviderRequest<GetStatsSeriesMobileResponse>> getStatsSeries(StatsRequest statsRequest);
    Single<ProviderRequest<StatsTableResponse>> getStatistics(StatsRequest statsRequest);
}

/*
 * Fetches statistics series for one StatsRequest from the remote statistics service. The typed
 * response writer goes to ProviderSyncer, whose fetch calls fetchRemote here. The chain in
 * PlayConsoleSyncAdapter supplies one request per series derived from the flags.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.net.RemoteGetStatisticsService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import rx.Single;

import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;
import unnamed.StatsRequest;

public final class StatsSeriesSyncer extends ProviderSyncer {
	private final RemoteGetStatisticsService remoteService;

	@Override
	protected final Single fetchRemote(ContentProviderClient client, Object arg) {
		StatsRequest request = (StatsRequest) arg;
		return remoteService.getStatsSeries(request);
	}

	public StatsSeriesSyncer(RemoteGetStatisticsService remoteService, ProviderWriter<StatsRequest,
      ProviderRequest<GetStatsSeriesMobileResponse>> writer) {
		super(writer);
		this.remoteService = remoteService;
	}
}

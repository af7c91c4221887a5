/*
 * Fetches a statistics table for one StatsRequest through the remote statistics service's
 * getStatistics. The typed writer goes to ProviderSyncer, whose fetch calls fetchRemote. Keys come
 * from StatsTableRequests in PlayConsoleSyncAdapter.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.net.RemoteGetStatisticsService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;

import rx.Single;

import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;
import unnamed.StatsRequest;
import unnamed.StatsTableResponse;

public final class StatsTableSyncer extends ProviderSyncer {
	private final RemoteGetStatisticsService remoteService;

	@Override
	protected final Single fetchRemote(ContentProviderClient client,
      Object arg) {
		StatsRequest request = (StatsRequest) arg;
		return remoteService.getStatistics(request);
	}

	public StatsTableSyncer(RemoteGetStatisticsService remoteService, ProviderWriter<StatsRequest,
      ProviderRequest<StatsTableResponse>> writer) {
		super(writer);
		this.remoteService = remoteService;
	}
}

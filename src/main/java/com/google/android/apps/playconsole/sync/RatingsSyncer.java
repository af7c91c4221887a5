/*
 * Fetches ratings for one app request from the remote service. The writer is handed to
 * ProviderSyncer, whose fetch calls fetchRemote here. The app is the only input; there is no
 * paging or stored state.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.net.RemoteGetRatingsService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;

import rx.Single;

import unnamed.AppRequest;
import unnamed.ProviderRequest;
import unnamed.RatingsResponse;
import unnamed.ProviderSyncer;

public final class RatingsSyncer extends ProviderSyncer {
	private final RemoteGetRatingsService remoteService;

	@Override
	protected final Single fetchRemote(ContentProviderClient client, Object arg) {
		AppRequest request = (AppRequest) arg;
		return remoteService.getRatings(request);
	}

	public RatingsSyncer(ProviderWriter<AppRequest, ProviderRequest<RatingsResponse>> writer,
		RemoteGetRatingsService remoteService) {
		super(writer);
		this.remoteService = remoteService;
	}
}

package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import rx.Observable;
import rx.Single;

import unnamed.Callback;
import unnamed.PinnedAppRequest;
import unnamed.SyncSteps;

/**
 * Pinned-app step. It builds app batches from the pinned list and from the managed ids, which
 * appIdsLimiter caps, for the same request. An empty list yields no batch. Errors go to
 * errorHandler and are replaced by an empty stream.
 */
final class PlayConsoleSyncAdapter$12 implements SyncSteps.Step {
	private PlayConsoleSyncAdapter adapter;
	private ContentProviderClient client;
	private Callback errorHandler;

	PlayConsoleSyncAdapter$12(PlayConsoleSyncAdapter adapter, ContentProviderClient client, Callback errorHandler) {
		this.adapter = adapter;
		this.client = client;
		this.errorHandler = errorHandler;
	}

	@Override
	public final Object a(Object arg) {
		PinnedAppRequest pinnedAppRequest = (PinnedAppRequest) arg;
		return adapter.shouldSkipSync() ? Observable.c()
				: Single.a(adapter.pinnedAppsSyncer.fetch(client, pinnedAppRequest))
					.c(
						new PlayConsoleSyncAdapter$5(
							PlayConsoleSyncAdapter.releaseIdsCombiner,
							pinnedAppRequest))
					.b(adapter.managedAppIdsSyncer.fetch(client, pinnedAppRequest)
							.b(new PlayConsoleSyncAdapter$5(
								adapter.appIdsLimiter,
								pinnedAppRequest))).a(errorHandler)
					.c(Observable.c());
	}
}

package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import unnamed.PinnedAppRequest;

/**
 * Pinned-app step. It builds app batches from the pinned list and from the managed ids, which
 * appIdsLimiter caps, for the same request. An empty list yields no batch. Errors go to
 * errorHandler and are replaced by an empty stream.
 */
final class PlayConsoleSyncAdapter$12 implements Func1 {
	private PlayConsoleSyncAdapter adapter;
	private ContentProviderClient client;
	private Action1 errorHandler;

	PlayConsoleSyncAdapter$12(PlayConsoleSyncAdapter adapter, ContentProviderClient client, Action1 errorHandler) {
		this.adapter = adapter;
		this.client = client;
		this.errorHandler = errorHandler;
	}

	@Override
	public final Object call(Object arg) {
		PinnedAppRequest pinnedAppRequest = (PinnedAppRequest) arg;
		return adapter.shouldSkipSync() ? Observable.empty()
				: adapter.pinnedAppsSyncer.fetch(client, pinnedAppRequest).toObservable()
					.flatMap(
						new PlayConsoleSyncAdapter$5(
							PlayConsoleSyncAdapter.releaseIdsCombiner,
							pinnedAppRequest))
					.concatWith(adapter.managedAppIdsSyncer.fetch(client, pinnedAppRequest)
							.flatMapObservable(new PlayConsoleSyncAdapter$5(
								adapter.appIdsLimiter,
								pinnedAppRequest))).doOnError(errorHandler)
					.onErrorResumeNext(Observable.empty());
	}
}

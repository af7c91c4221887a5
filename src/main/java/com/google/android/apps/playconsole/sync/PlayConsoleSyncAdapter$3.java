package com.google.android.apps.playconsole.sync;

import rx.Observable;
import rx.functions.Func1;

/**
 * Cancel gate for each sub-request: once skipping, it emits nothing, so no further fetch starts.
 */
final class PlayConsoleSyncAdapter$3 implements Func1 {
	private PlayConsoleSyncAdapter adapter;

	PlayConsoleSyncAdapter$3(PlayConsoleSyncAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final Object call(Object arg) {
		return adapter.shouldSkipSync() ? Observable.empty() : Observable.just(arg);
	}
}

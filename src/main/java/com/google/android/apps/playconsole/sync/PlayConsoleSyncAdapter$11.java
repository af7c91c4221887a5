package com.google.android.apps.playconsole.sync;

import rx.Observable;
import rx.functions.Func1;

import unnamed.AppRequest;
import unnamed.ReviewsRequest;

/**
 * Wraps each app request in a ReviewsRequest sized by the reviews-to-sync flag, which is read on
 * every call.
 */
final class PlayConsoleSyncAdapter$11 implements Func1 {
	private PlayConsoleSyncAdapter adapter;

	PlayConsoleSyncAdapter$11(PlayConsoleSyncAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final Object call(Object arg) {
		AppRequest request = (AppRequest) arg;
		return Observable.just(new ReviewsRequest(request, adapter.flags.getReviewsToSync()));
	}
}

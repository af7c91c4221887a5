package com.google.android.apps.playconsole.sync;

import rx.Observable;
import rx.functions.Func1;

import unnamed.Combiner;
import unnamed.ProviderRequest;

/**
 * Adapts a Combiner to Func1 by passing the saved key and the response payload. The combiner must
 * return an Observable, or the cast fails.
 */
final class PlayConsoleSyncAdapter$5 implements Func1 {
	private Combiner combiner;
	private Object arg;

	PlayConsoleSyncAdapter$5(Combiner combiner, Object arg) {
		this.combiner = combiner;
		this.arg = arg;
	}

	@Override
	public final Object call(Object responseData) {
		ProviderRequest providerRequest = (ProviderRequest) responseData;
		return (Observable) combiner.combine(arg, providerRequest.data);
	}
}

package com.google.android.apps.playconsole.sync;

import rx.Observable;
import rx.functions.Func1;

/**
 * Identity mapping: emits the incoming request unchanged as a single item.
 */
final class PlayConsoleSyncAdapter$1 implements Func1 {
	@Override
	public final Object call(Object arg) {
		return Observable.just(arg);
	}
}

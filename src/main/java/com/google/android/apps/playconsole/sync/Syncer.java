/*
 * The contract each sync step calls: for a key, give one ProviderRequest wrapping fetched data.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import rx.Single;

import unnamed.ProviderRequest;

public interface Syncer<K, S> {
	Single<ProviderRequest<S>> fetch(ContentProviderClient client, K key);
}

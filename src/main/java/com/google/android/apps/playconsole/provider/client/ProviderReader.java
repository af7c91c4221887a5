/*
 * Contract for loading a request's cached value through a provider client, checked against a
 * cutoff time.
 */
package com.google.android.apps.playconsole.provider.client;

import android.content.ContentProviderClient;

import unnamed.ProviderException;

public interface ProviderReader<K, V> {
  V read(ContentProviderClient client, K request, long readBeforeMillis) throws ProviderException;
}

/*
 * Contract for storing a response for a request through a content provider client.
 */
package com.google.android.apps.playconsole.provider.client;

import android.content.ContentProviderClient;

import unnamed.ProviderException;

public interface ProviderWriter<K, V> {
  void write(ContentProviderClient client, K request, V response) throws ProviderException;
}

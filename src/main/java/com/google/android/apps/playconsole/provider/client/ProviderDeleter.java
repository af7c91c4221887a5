/*
 * Contract for removing a request's stored rows through a content provider client.
 */
package com.google.android.apps.playconsole.provider.client;

import android.content.ContentProviderClient;

import unnamed.ProviderException;

public interface ProviderDeleter<K> {
  void delete(ContentProviderClient client, K request) throws ProviderException;
}

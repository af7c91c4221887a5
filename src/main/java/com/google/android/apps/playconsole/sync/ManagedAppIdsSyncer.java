/*
 * Fetch step for managed app ids. fetchRemote casts the request to PinnedAppRequest and returns
 * the app ids service's Single. The base ProviderSyncer keeps the writer for the response.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.net.RemoteAppIdsService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;

import rx.Single;

import unnamed.AppIdsResponse;
import unnamed.PinnedAppRequest;
import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;

public final class ManagedAppIdsSyncer extends ProviderSyncer {

  @Override protected final Single fetchRemote(ContentProviderClient client, Object obj) {
    // A request of any other type throws ClassCastException here.
    PinnedAppRequest pinnedAppRequest = (PinnedAppRequest) obj;
    return this.appIdsService.getAppIds(pinnedAppRequest);
  }

  private final RemoteAppIdsService appIdsService;

  /**
   * The writer may take any supertype of PinnedAppRequest as its request type.
   */
  public ManagedAppIdsSyncer(
      ProviderWriter<? super PinnedAppRequest, ProviderRequest<AppIdsResponse>> writer,
      RemoteAppIdsService appIdsService) {
    super(writer);
    this.appIdsService = appIdsService;
  }
}

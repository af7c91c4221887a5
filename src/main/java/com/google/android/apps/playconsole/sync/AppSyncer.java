/*
 * Fetch step for the app list. The base ProviderSyncer receives a writer keyed by PinnedAppRequest
 * that stores lists of ReleasesTitleData. fetchRemote supplies the remote Single by passing an
 * AppRequestBatch to the app service.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.net.RemoteAppService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;

import java.util.List;

import rx.Single;

import unnamed.AppRequestBatch;
import unnamed.PinnedAppRequest;
import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;
import unnamed.ReleasesTitleData;

public final class AppSyncer extends ProviderSyncer {

  /**
   * obj must be an AppRequestBatch, or the cast throws ClassCastException. The service's Single is
   * returned as is.
   */
  @Override protected final Single fetchRemote(ContentProviderClient client, Object obj) {
    AppRequestBatch appListRequest = (AppRequestBatch) obj;
    return this.appService.getApps(appListRequest);
  }

  /**
   * Set once in the constructor; fetchRemote only forwards to it.
   */
  private final RemoteAppService appService;

  public AppSyncer(
      ProviderWriter<PinnedAppRequest, ProviderRequest<List<ReleasesTitleData>>> writer,
      RemoteAppService appService) {
    super(writer);
    this.appService = appService;
  }
}

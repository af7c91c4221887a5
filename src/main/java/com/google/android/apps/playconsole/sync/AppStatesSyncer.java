/*
 * Fetch step for app states. fetchRemote casts the incoming object to AppRequestBatch and returns
 * the states service's Single. The base ProviderSyncer receives the results writer wrapped in an
 * adapter.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.net.RemoteGetAppStateService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;
import com.google.wireless.android.vending.developer.tiara.api.nano.AppState;

import rx.Single;

import unnamed.AppRequestBatch;
import unnamed.AppRequest;
import unnamed.ProtoWriterAdapter;
import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;

public final class AppStatesSyncer extends ProviderSyncer {

  /**
   * obj must be an AppRequestBatch, or the cast throws ClassCastException.
   */
  @Override protected final Single fetchRemote(ContentProviderClient client, Object obj) {
    AppRequestBatch appListRequest = (AppRequestBatch) obj;
    return this.statesService.getAppStates(appListRequest);
  }

  private final RemoteGetAppStateService statesService;

  public AppStatesSyncer(
      ProviderWriter<AppRequest, ProviderRequest<AppState>> writer,
      RemoteGetAppStateService statesService) {
    // The AppState writer is wrapped in a ProtoWriterAdapter before reaching the base class, while
    // most sibling syncers hand their writer over directly.
    super(new ProtoWriterAdapter<>(writer));
    this.statesService = statesService;
  }
}

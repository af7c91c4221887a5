/*
 * Fetch step that pushes pinned apps to the server. fetchRemote first builds an update request via
 * PinnedAppsFetcher, using the content provider client. It then sends that request through the
 * pinned-apps service, and the base ProviderSyncer stores the reply through the writer. Both steps
 * wait until the returned Single is subscribed.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.net.RemoteUpdatePinnedAppsService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;

import java.util.concurrent.Callable;

import rx.Single;
import rx.functions.Func1;

import unnamed.AppIdList;
import unnamed.PinnedAppRequest;
import unnamed.PinnedAppsFetcher;
import unnamed.UpdatePinnedAppsRequest;
import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;

public final class PinnedAppsSyncer extends ProviderSyncer {

  public PinnedAppsSyncer(
      ProviderWriter<PinnedAppRequest, ProviderRequest<AppIdList>> writer,
      RemoteUpdatePinnedAppsService pinnedAppsService) {
    super(writer);
    this.pinnedAppsService = pinnedAppsService;
  }

  @Override protected final Single fetchRemote(final ContentProviderClient client, Object obj) {
    final PinnedAppRequest pinnedAppRequest = (PinnedAppRequest) obj;
    // fromCallable puts off the provider read until subscription, and an exception thrown by fetch
    // becomes an error on the Single instead of escaping fetchRemote.
    return Single.fromCallable(new Callable() {
      @Override public final Object call() throws Exception {
        return PinnedAppsFetcher.fetch(client, pinnedAppRequest);
      }
    }).flatMap(new Func1() {
      @Override public final Object call(Object obj) {
        // The fetcher's result must be a UpdatePinnedAppsRequest, or this cast throws.
        return PinnedAppsSyncer.this.pinnedAppsService.updatePinnedApps(pinnedAppRequest, (UpdatePinnedAppsRequest) obj);
      }
    });
  }

  final RemoteUpdatePinnedAppsService pinnedAppsService;
}

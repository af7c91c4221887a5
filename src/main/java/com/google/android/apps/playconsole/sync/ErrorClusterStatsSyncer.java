/*
 * Fetch step for error cluster statistics. fetchRemote casts the request to
 * ErrorClusterStatsRequest and returns the stats service's Single as is. The base ProviderSyncer
 * keeps the writer that stores the response.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.net.RemoteErrorClusterStatsService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;

import rx.Single;

import unnamed.ErrorClusterStatsResponse;
import unnamed.ErrorClusterStatsRequest;
import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;

public final class ErrorClusterStatsSyncer extends ProviderSyncer {

  @Override protected final Single fetchRemote(ContentProviderClient client, Object obj) {
    // A request of any other type throws ClassCastException here.
    ErrorClusterStatsRequest errorClusterStatsRequest = (ErrorClusterStatsRequest) obj;
    return this.clusterStatsService.getErrorClusterStats(errorClusterStatsRequest);
  }

  private final RemoteErrorClusterStatsService clusterStatsService;

  /**
   * Takes the service before the writer; only the writer is passed to the base class.
   */
  public ErrorClusterStatsSyncer(RemoteErrorClusterStatsService clusterStatsService,
      ProviderWriter<ErrorClusterStatsRequest, ProviderRequest<ErrorClusterStatsResponse>> writer) {
    super(writer);
    this.clusterStatsService = clusterStatsService;
  }
}

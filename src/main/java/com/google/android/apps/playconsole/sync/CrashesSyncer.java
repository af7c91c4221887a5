/*
 * Fetch step for crash error clusters. fetchRemote casts the request to ErrorClustersRequest and
 * derives a start time a configurable number of days back. It then asks the clusters service for
 * clusters since that time. The base ProviderSyncer holds the writer for the results.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.net.RemoteErrorClustersService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;
import com.google.android.libraries.social.images.LegacyDownloader;

import org.joda.time.DateTime;

import rx.Single;

import unnamed.ErrorClustersResponse;
import unnamed.ErrorClustersRequest;
import unnamed.FlagReader;
import unnamed.LoggerFactory;
import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;

public final class CrashesSyncer extends ProviderSyncer {

  static {
    // The returned logger is not kept.
    LoggerFactory.getLogger(ReviewsSyncer.class);
  }

  @Override protected final Single fetchRemote(ContentProviderClient client, Object obj) {
    ErrorClustersRequest errorClustersRequest = (ErrorClustersRequest) obj;
    DateTime dateTime = new DateTime();
    // The look-back comes from the flag playconsole.crashes_max_query_days_to_sync, default 30,
    // and is negated, so the default gives now shifted by -30 days and a flag of 7 gives -7.
    long millis = LegacyDownloader.addDaysToDateRoundToMidnight(dateTime,
        -FlagReader.getInt(this.flags.contentResolver,
            "playconsole.crashes_max_query_days_to_sync", 30)).millis;
    return this.clustersService.getErrorClusters(errorClustersRequest, millis);
  }

  private final RemoteErrorClustersService clustersService;
  /**
   * Supplies the content resolver that the look-back flag is read from.
   */
  private final Flags flags;

  public CrashesSyncer(
      ProviderWriter<ErrorClustersRequest, ProviderRequest<ErrorClustersResponse>> writer,
      RemoteErrorClustersService clustersService, Flags flags) {
    super(writer);
    this.clustersService = clustersService;
    this.flags = flags;
  }
}

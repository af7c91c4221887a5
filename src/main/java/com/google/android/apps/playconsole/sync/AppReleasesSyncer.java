/*
 * Supplies the remote fetch step for app releases to the generic ProviderSyncer, which is given
 * the writer for storing results. fetchRemote casts the request to AppRequest. It then asks the
 * releases service for releases from a cutoff 90 days back.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.net.RemoteGetAppReleasesService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;
import com.google.android.libraries.social.images.LegacyDownloader;

import org.joda.time.DateTime;

import rx.Single;

import unnamed.AppRequest;
import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;
import unnamed.AppReleasesResponse;

public final class AppReleasesSyncer extends ProviderSyncer {

  @Override protected final Single fetchRemote(ContentProviderClient client, Object obj) {
    AppRequest appRequest = (AppRequest) obj;
    // The cutoff is the current time shifted by -90 days through the helper, taken as epoch
    // millis; a non-AppRequest obj throws ClassCastException on the cast above.
    long millis = LegacyDownloader.addDaysToDateRoundToMidnight(new DateTime(),
        -90).millis;
    return this.releasesService.getAppReleases(appRequest, millis);
  }

  private final RemoteGetAppReleasesService releasesService;

  public AppReleasesSyncer(
      ProviderWriter<AppRequest, ProviderRequest<AppReleasesResponse>> writer,
      RemoteGetAppReleasesService releasesService) {
    super(writer);
    this.releasesService = releasesService;
  }
}

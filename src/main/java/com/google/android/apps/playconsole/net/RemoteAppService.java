/*
 * Declares a call that fetches release title data for apps; the request must be a
 * ProviderRequestBase that is also a TimestampSource and an AppIdsSource.
 */
package com.google.android.apps.playconsole.net;

import java.util.List;

import rx.Single;

import unnamed.AppIdsSource;
import unnamed.TimestampSource;
import unnamed.ProviderRequest;
import unnamed.ProviderRequestBase;
import unnamed.ReleasesTitleData;

public interface RemoteAppService {
    <K extends ProviderRequestBase & TimestampSource & AppIdsSource> Single<ProviderRequest<List<ReleasesTitleData>>> getApps(K request);
}

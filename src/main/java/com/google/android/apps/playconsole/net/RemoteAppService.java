package com.google.android.apps.playconsole.net;

import java.util.List;

import rx.Single;

import unnamed.AppKeyed;
import unnamed.Paginated;
import unnamed.ProviderRequest;
import unnamed.ProviderRequestBase;
import unnamed.ReleasesTitleData;

public interface RemoteAppService {
    <K extends ProviderRequestBase & AppKeyed & Paginated> Single<ProviderRequest<List<ReleasesTitleData>>> getApps(K request);
}

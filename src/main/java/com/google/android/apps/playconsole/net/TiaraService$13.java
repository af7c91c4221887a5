package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.AppRequest;
import unnamed.ServerResponse;

/**
 * Fetches app releases, passing timeoutMillis to the server.
 */
final class TiaraService$13 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private AppRequest request;
    private long timeoutMillis;

    TiaraService$13(TiaraService service, AppRequest appRequest, long timeoutMillis) {
        this.service = service;
        this.request = appRequest;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // This timeoutMillis is the getAppReleases argument, not the request timestamp that
        // fetchWithRequest uses for token handling.
        return this.service.apiClient.fetchAppReleases(authHeader, this.request.appId, this.request.accountId, this.timeoutMillis);
    }
}

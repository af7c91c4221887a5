package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.AppRequest;
import unnamed.ServerResponse;

/**
 * Fetches ratings for the app and account named in the request.
 */
final class TiaraService$2 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private AppRequest request;

    TiaraService$2(TiaraService service, AppRequest appRequest) {
        this.service = service;
        this.request = appRequest;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // Fields are read when the call runs, so a retry uses the request's current appId and
        // accountId.
        return this.service.apiClient.fetchRatings(authHeader, this.request.appId, this.request.accountId);
    }
}

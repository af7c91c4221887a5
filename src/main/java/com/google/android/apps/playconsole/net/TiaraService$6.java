package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.AppRequest;
import unnamed.ServerResponse;

/**
 * Fetches a single review by its id for the app and account in the request.
 */
final class TiaraService$6 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private String id;
    private AppRequest request;

    TiaraService$6(TiaraService service, AppRequest appRequest, String id) {
        this.service = service;
        this.request = appRequest;
        this.id = id;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // id is sent as given, with no check here for null or empty.
        return this.service.apiClient.getReview(authHeader, this.request.appId, this.request.accountId, this.id);
    }
}

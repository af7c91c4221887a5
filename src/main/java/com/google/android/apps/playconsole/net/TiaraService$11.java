package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.ServerResponse;

/**
 * Fetches app ids for a single appId. The account is used only to pick the token.
 */
final class TiaraService$11 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private long appId;

    TiaraService$11(TiaraService service, long appId) {
        this.service = service;
        this.appId = appId;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // Only appId is sent. The account reaches the server solely through the header.
        return this.service.apiClient.fetchAppIds(authHeader, this.appId);
    }
}

package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.AppRequestBatch;
import unnamed.ServerResponse;

/**
 * Fetches states for the requested app ids under one account.
 */
final class TiaraService$9 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private AppRequestBatch request;

    TiaraService$9(TiaraService service, AppRequestBatch appStatesRequest) {
        this.service = service;
        this.request = appStatesRequest;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // The same appIds array is later used by TiaraService$8 to order the returned states.
        return this.service.apiClient.fetchAppState(authHeader, this.request.accountId, this.request.appIds);
    }
}

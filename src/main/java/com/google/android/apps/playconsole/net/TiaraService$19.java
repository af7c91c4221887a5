package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.AppIdsSource;
import unnamed.ProviderRequestBase;
import unnamed.ServerResponse;
import unnamed.TimestampSource;

/**
 * Fetches the app list using the timestamp and ids from the same request.
 */
final class TiaraService$19 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private ProviderRequestBase request;

    TiaraService$19(TiaraService service, ProviderRequestBase providerRequestBase) {
        this.service = service;
        this.request = providerRequestBase;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // The casts rely on getApps requiring K to be both TimestampSource and AppIdsSource. Any
        // other request type fails here with ClassCastException.
        return this.service.apiClient.fetchApps(authHeader, ((TimestampSource) this.request).getTimestamp(), ((AppIdsSource) this.request).getIds());
    }
}

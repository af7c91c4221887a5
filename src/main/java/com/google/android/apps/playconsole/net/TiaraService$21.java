package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.ErrorClusterStatsRequest;
import unnamed.ServerResponse;

/**
 * Fetches stats for error clusters that match the request filter and page.
 */
final class TiaraService$21 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private ErrorClusterStatsRequest request;

    TiaraService$21(TiaraService service, ErrorClusterStatsRequest errorClusterStatsRequest) {
        this.service = service;
        this.request = errorClusterStatsRequest;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // Unlike the error clusters call, no time value, stats flag or limit is sent.
        return this.service.apiClient.fetchErrorClusterStats(authHeader, this.request.appId, this.request.accountId, this.request.filter, this.request.page, this.request.granularity);
    }
}

package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.ErrorClustersRequest;
import unnamed.ServerResponse;

/**
 * Fetches error clusters. getErrorClusters always passes withStats true and a null limit.
 */
final class TiaraService$20 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private Integer limit;
    private ErrorClustersRequest request;
    private long timeMillis;
    private boolean withStats;

    TiaraService$20(TiaraService service, ErrorClustersRequest errorClustersRequest, long timeMillis, boolean withStats, Integer limit) {
        this.service = service;
        this.request = errorClustersRequest;
        this.timeMillis = timeMillis;
        this.withStats = withStats;
        this.limit = limit;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // There are nine arguments in a fixed order. timeMillis is the caller's timeoutMillis, and
        // page and sortOrder come from the request.
        return this.service.apiClient.fetchErrorClusters(authHeader, this.request.appId, this.request.accountId, this.request.filter, this.timeMillis, this.withStats, this.limit, this.request.page, this.request.sortOrder);
    }
}

package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.ServerResponse;
import unnamed.StatsRequest;

/**
 * Fetches the statistics table for the request's date range and granularity.
 */
final class TiaraService$4 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private StatsRequest request;

    TiaraService$4(TiaraService service, StatsRequest statsRequest) {
        this.service = service;
        this.request = statsRequest;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // Unlike the series call, no time zone or filters are sent.
        return this.service.apiClient.getStatisticsTable(authHeader, this.request.appId, this.request.accountId, this.request.dateRange, this.request.options.granularity);
    }
}

package com.google.android.apps.playconsole.net;

import com.google.android.libraries.social.images.LegacyDownloader;

import rx.functions.Func1;

import unnamed.ServerResponse;
import unnamed.StatsRequest;

/**
 * Fetches a statistics series for the request's date range and granularity.
 */
final class TiaraService$3 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private StatsRequest request;

    TiaraService$3(TiaraService service, StatsRequest statsRequest) {
        this.service = service;
        this.request = statsRequest;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // The time zone is read each time the call runs, and the filters are derived from the same
        // options that supply granularity.
        return this.service.apiClient.getStatisticsSeries(authHeader, this.request.appId, this.request.accountId, this.request.dateRange, this.request.options.granularity, LegacyDownloader.getTimeZone(), StatsRequest.toFilters(this.request.options));
    }
}

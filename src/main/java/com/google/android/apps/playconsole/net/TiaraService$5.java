package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.AppRequest;
import unnamed.ServerResponse;

/**
 * Fetches one page of reviews in the given language.
 */
final class TiaraService$5 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private String language;
    private int page;
    private AppRequest request;

    TiaraService$5(TiaraService service, AppRequest appRequest, String language, int page) {
        this.service = service;
        this.request = appRequest;
        this.language = language;
        this.page = page;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // language and page are stored separately from the request, so they are sent as given to
        // getReviewsPage.
        return this.service.apiClient.getReviews(authHeader, this.request.appId, this.request.accountId, this.language, this.page);
    }
}

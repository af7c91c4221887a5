package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.ReplyRequest;
import unnamed.ServerResponse;

/**
 * Posts a reply to a review for one appId with the given body.
 */
final class TiaraService$7 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private ReplyRequest body;
    private long appId;

    TiaraService$7(TiaraService service, long appId, ReplyRequest replyRequest) {
        this.service = service;
        this.appId = appId;
        this.body = replyRequest;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // Only appId and body go to the server. The account only selects the token.
        return this.service.apiClient.replyToReview(authHeader, this.appId, this.body);
    }
}

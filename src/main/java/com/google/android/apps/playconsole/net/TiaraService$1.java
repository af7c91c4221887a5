package com.google.android.apps.playconsole.net;

import rx.Single;
import rx.functions.Func1;

import unnamed.GaiaUser;
import unnamed.ServerResponse;

/**
 * Turns a fetched token into the server call, with failures translated by errorToObservable using
 * that same token.
 */
final class TiaraService$1 implements Func1<String, Single<ServerResponse>> {
    private Func1 mapper;
    private GaiaUser request;
    private long timeoutMillis;

    TiaraService$1(Func1 mapper, GaiaUser account, long timeoutMillis) {
        this.mapper = mapper;
        this.request = account;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // rx.functions.Func1
    public final Single<ServerResponse> call(String token) {
        // The error mapper is built per token, so an InvalidTokenError names exactly the token
        // that was sent.
        return TiaraService.fetchWithBearer(token, (Func1<String, ServerResponse>) this.mapper).toObservable().onErrorResumeNext(TiaraService.errorToObservable(token, this.request, this.timeoutMillis)).toSingle();
    }
}

package com.google.android.apps.playconsole.net;

import rx.functions.Func2;

import unnamed.GaiaUser;
import unnamed.InvalidTokenError;

final class TiaraService$14 implements Func2<Integer, Throwable, Boolean> {
    private TiaraService service;
    private GaiaUser request;

    TiaraService$14(TiaraService service, GaiaUser account) {
        this.service = service;
        this.request = account;
    }

    // Retries only the first failure caused by a rejected token, after invalidating that token.
    @Override // rx.functions.Func2
    public final Boolean call(Integer attempt, Throwable failure) {
        // attempt counts from 1, so only the first failure qualifies. A second InvalidTokenError,
        // or any other error, is passed on.
        Integer num = (Integer) attempt;
        Throwable th = (Throwable) failure;
        if (num.intValue() != 1 || !(th instanceof InvalidTokenError)) {
            return false;
        }
        // The token carried by the error is the one that was sent, so exactly that token is
        // invalidated.
        this.service.tokenFetcher.invalidateToken(this.request, ((InvalidTokenError) th).token);
        return true;
    }
}

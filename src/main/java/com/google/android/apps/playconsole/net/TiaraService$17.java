package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.UpdatePinnedAppsRequest;
import unnamed.ServerResponse;

/**
 * Sends the pinned-apps update for one appId with the given body.
 */
final class TiaraService$17 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private UpdatePinnedAppsRequest body;
    private long appId;

    TiaraService$17(TiaraService service, long appId, UpdatePinnedAppsRequest pinnedApps) {
        this.service = service;
        this.appId = appId;
        this.body = pinnedApps;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // appId was copied at construction, so changes to the request object afterwards do not
        // reach this call.
        return this.service.apiClient.updatePinnedApps(authHeader, this.appId, this.body);
    }
}

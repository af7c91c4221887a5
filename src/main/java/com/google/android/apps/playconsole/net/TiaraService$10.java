package com.google.android.apps.playconsole.net;

import rx.functions.Func1;

import unnamed.NotificationPrefs;
import unnamed.ServerResponse;

/**
 * Sends the notification preferences update with the given version bounds.
 */
final class TiaraService$10 implements Func1<String, ServerResponse> {
    private TiaraService service;
    private NotificationPrefs pinnedApps;
    private long lastVersionCode;
    private long numVersions;

    TiaraService$10(TiaraService service, long lastVersionCode, long numVersions, NotificationPrefs notificationPrefs) {
        this.service = service;
        this.lastVersionCode = lastVersionCode;
        this.numVersions = numVersions;
        this.pinnedApps = notificationPrefs;
    }

    @Override // rx.functions.Func1
    public final ServerResponse call(String authHeader) {
        // lastVersionCode comes before numVersions. Both are long, so swapping them would still
        // compile.
        return this.service.apiClient.updateNotificationPrefs(authHeader, this.lastVersionCode, this.numVersions, this.pinnedApps);
    }
}

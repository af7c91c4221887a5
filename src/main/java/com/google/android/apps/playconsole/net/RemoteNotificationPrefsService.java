/*
 * Declares a call that fetches notification preferences for a Gaia user, a long id, a
 * NotificationPrefs value and a second long, returning the wrapped response.
 */
package com.google.android.apps.playconsole.net;

import rx.Single;

import unnamed.GaiaUser;
import unnamed.NotificationPrefsResponse;
import unnamed.NotificationPrefs;
import unnamed.ProviderRequest;

public interface RemoteNotificationPrefsService {
    Single<ProviderRequest<NotificationPrefsResponse>> getNotificationPrefs(GaiaUser gaiaUser, long id, NotificationPrefs notificationType, long value);
}

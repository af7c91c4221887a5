/*
 * Broadcast receiver whose work is delegated to the receiver handler registered under the
 * "accountchanged" key in the notifications component; it always reports itself enabled.
 */
package com.google.android.libraries.notifications.entrypoints.accountchanged;

import android.content.Context;

import unnamed.HandlerBroadcastReceiver;
import unnamed.HandlerProvider;
import unnamed.NotificationsComponent;
import unnamed.ReceiverHandler;

public final class AccountChangedReceiver extends HandlerBroadcastReceiver {
    @Override
    public final ReceiverHandler resolveHandler(Context context) {
        HandlerProvider provider = (HandlerProvider) NotificationsComponent.get(context).getReceiverHandlers().get("accountchanged");
        ReceiverHandler handler = provider != null ? (ReceiverHandler) provider.get() : null;
        if (handler != null) {
            return handler;
        }
        // Reached both when no provider is registered for the key and when the provider returns
        // null, so a missing handler throws instead of yielding null.
        throw new IllegalStateException("Required value was null.");
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}

/*
 * Holds four public final references set once by one of two constructors. The fields are typed
 * Object, so their runtime types depend on the constructor: the first stores the account Provider
 * in accountName and the Context in store.
 */
package unnamed;

import android.content.Context;

public final class ServiceHolder {
    public final Object accountName;
    public final Object store;
    public final Holder settings;
    public final Object listener;

    public ServiceHolder(Context context, Holder settings, Provider accountProvider, Provider listenerProvider) {
        super();
        this.accountName = accountProvider;
        this.store = context;
        this.settings = settings;
        this.listener = listenerProvider;
    }

    public ServiceHolder(String accountName, SyncHelper syncHelper, StoreAccess storeAccess, Holder settings) {
        super();
        this.accountName = accountName;
        this.listener = syncHelper;
        this.store = storeAccess;
        this.settings = settings;
    }
}

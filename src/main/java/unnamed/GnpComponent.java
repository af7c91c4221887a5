package unnamed;

import android.content.Context;

import j$.time.Instant;

import java.util.Map;
import java.util.Set;

/**
 * Holds the injected dependencies. Most services arrive as FactoryProviders, so each is resolved
 * only when get() is called on it.
 */
public final class GnpComponent implements EventProcessor {
    public static final TaggedLogger LOGGER = TaggedLogger.create("GnpSdk");
    public final FactoryProvider accountProvider;
    public final SyncHelper accountSyncHelper;
    public final TimeSource timeSource;
    public final SharedCache sharedCache;
    public final Context context;
    public final OptionalValue optionalCounts;
    public final FactoryProvider workerProvider;
    public final FactoryProvider statusProvider;
    public final FactoryProvider executorProvider;
    public final FactoryProvider cacheProvider;
    public final Map extras;
    public final Set interceptors;
    public final ConfigStore configStore;
    public final SyncHelper syncHelper;
    public final FactoryProvider logProvider;
    public final FactoryProvider clearcutEventsProvider;
    public final FactoryProvider veEventsProvider;
    public final String clientName;
    public final StorageHelper storageHelper;
    public final Set listeners;
    public final FactoryProvider messageProvider;
    public final FactoryProvider timeSourceProvider;
    public final FactoryProvider eventProvider;
    public final SyncHelper threadSyncHelper;
    public final FactoryProvider taskProvider;
    public final FactoryProvider configProvider;
    public final FactoryProvider schedulerProvider;

    /**
     * Parameter order differs from field order. GnpComponentProvider passes every argument by
     * position, so a change here must be matched there; many neighbours share a type and a swap
     * still compiles.
     */
    public GnpComponent(Context context, SyncHelper syncHelper, FactoryProvider factoryProvider, FactoryProvider factoryProvider2, OptionalValue optionalCounts, SyncHelper syncHelper2, SyncHelper syncHelper3, SharedCache sharedCache, Set set, FactoryProvider factoryProvider4, StorageHelper storageHelper, Set set2, FactoryProvider factoryProvider5, FactoryProvider factoryProvider6, FactoryProvider factoryProvider7, FactoryProvider factoryProvider8, String str, FactoryProvider factoryProvider9, TimeSource timeSource, Map map, FactoryProvider factoryProvider10, FactoryProvider factoryProvider11, FactoryProvider factoryProvider12, ConfigStore configStore, FactoryProvider factoryProvider13, FactoryProvider factoryProvider14, FactoryProvider factoryProvider15) {
        this.context = context;
        this.syncHelper = syncHelper;
        this.clearcutEventsProvider = factoryProvider;
        this.veEventsProvider = factoryProvider2;
        this.optionalCounts = optionalCounts;
        this.accountSyncHelper = syncHelper2;
        this.threadSyncHelper = syncHelper3;
        this.sharedCache = sharedCache;
        this.interceptors = set;
        this.eventProvider = factoryProvider4;
        this.storageHelper = storageHelper;
        this.listeners = set2;
        this.messageProvider = factoryProvider5;
        this.taskProvider = factoryProvider6;
        this.logProvider = factoryProvider7;
        this.accountProvider = factoryProvider8;
        this.clientName = str;
        this.timeSourceProvider = factoryProvider9;
        this.timeSource = timeSource;
        this.extras = map;
        this.statusProvider = factoryProvider10;
        this.cacheProvider = factoryProvider11;
        this.configProvider = factoryProvider12;
        this.configStore = configStore;
        this.schedulerProvider = factoryProvider13;
        this.workerProvider = factoryProvider14;
        this.executorProvider = factoryProvider15;
    }

    /**
     * A promotion is expired only when its expiry is positive and strictly before now. A null
     * expiry is read as the default timestamp. For example, expiry 1000 ms with now at 5000 ms is
     * expired; zero, negative, or equal to now is not.
     */
    public static final boolean isExpired(Promotion promotion) {
        ProtoTimestamp expiryTime = promotion.expiryTime;
        long millis = TimestampUtil.toMillis(expiryTime == null ? ProtoTimestamp.DEFAULT_INSTANCE : expiryTime);
        return millis > 0L && millis < Instant.now().toEpochMilli();
    }
}

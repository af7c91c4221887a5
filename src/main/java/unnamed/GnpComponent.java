/*
 * Holds the SDK's shared dependencies as one object whose fields other classes read directly, and
 * decides whether a promotion has expired. The constructor only stores what it is given, so
 * whoever builds it must pass its arguments in the exact declared order. When it is built by
 * GnpComponentProvider, each Provider argument is a lazy wrapper that makes its object on first
 * get. The public non-final store, handler, failure-logger and metrics fields are not set by the
 * constructor and stay null until assigned elsewhere, so readers must not assume they exist right
 * after construction.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;

import java.util.Map;
import java.util.Set;

public final class GnpComponent implements EventProcessor {
    /**
     * Shared logger, also used by TargetingDataLoader to warn about targeting terms it does not
     * recognise.
     */
    public static final LoggerFactory LOGGER = LoggerFactory.getLogger("GnpSdk");
    public final Provider accountProvider;
    public final SyncHelper accountSyncHelper;
    public final TimeSource timeSource;
    public final SharedCache sharedCache;
    public final Context context;
    /**
     * Optional source of permission states; TargetingDataLoader reads it only when isPresent() is
     * true and at least one permission was requested.
     */
    public final Result optionalCounts;
    public final Provider workerProvider;
    public final Provider statusProvider;
    public final Provider executorProvider;
    public final Provider cacheProvider;
    public final Map extras;
    public final Set interceptors;
    public final ConfigStore configStore;
    public final SyncHelper syncHelper;
    public final Provider logProvider;
    public final Provider clearcutEventsProvider;
    public final Provider veEventsProvider;
    public final String clientName;
    public final StorageHelper storageHelper;
    public final Set listeners;
    public final Provider messageProvider;
    public final Provider timeSourceProvider;
    public final Provider eventProvider;
    public final SyncHelper threadSyncHelper;
    public final Provider taskProvider;
    public final Provider configProvider;
    public final Provider schedulerProvider;
    /** The promotions, shown promotions and event counters of each account. */
    public AccountStores promotionStores;
    public AccountStores shownPromotionStores;
    public AccountStores eventCounterStores;
    /** Gives the names of the device's accounts. */
    public Provider accountNames;
    public Provider pseudonymousIdHelper;
    public Provider conditionEvaluator;
    /** The UiTypeHandler provider of each UI type that can be shown. */
    public Map uiTypeHandlers;
    public Provider targetingEvaluator;
    public FailureLogger failureLogger;
    /** The promotions' metrics, and the label they are counted under. */
    public Provider metrics;
    public String metricsLabel;

    /**
     * Parameters map to fields by position, not by name: factoryProvider is the clearcut event
     * count source and factoryProvider2 the VE event one. syncHelper2 and syncHelper3 are the
     * account and thread helpers, and factoryProvider13 to 15 are the scheduler, worker and
     * executor providers.
     */
    public GnpComponent(Context context, SyncHelper syncHelper, Provider factoryProvider, Provider factoryProvider2, Result optionalCounts, SyncHelper syncHelper2, SyncHelper syncHelper3, SharedCache sharedCache, Set set, Provider factoryProvider4, StorageHelper storageHelper, Set set2, Provider factoryProvider5, Provider factoryProvider6, Provider factoryProvider7, Provider factoryProvider8, String str, Provider factoryProvider9, TimeSource timeSource, Map map, Provider factoryProvider10, Provider factoryProvider11, Provider factoryProvider12, ConfigStore configStore, Provider factoryProvider13, Provider factoryProvider14, Provider factoryProvider15) {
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
     * Expired means a positive expiry time that is already in the past. A missing expiry is read
     * as the default timestamp, and any expiry of zero or less never counts as expired. For
     * example, an expiry of 1,000 ms returns true at any later current time, while an expiry of 0
     * always returns false.
     */
    public static final boolean isExpired(Promotion promotion) {
        ProtoTimestamp expiryTime = promotion.expiryTime;
        long millis = TimestampUtil.toMillis(expiryTime == null ? ProtoTimestamp.DEFAULT_INSTANCE : expiryTime);
        return millis > 0L && millis < Instant.now().toEpochMilli();
    }
}

/*
 * Builds a GnpComponent from thirty dependency holders each time get is called. Holders are
 * resolved in three ways: some are fetched at once with get, some are read straight from an
 * InstanceFactory's stored instance, and the rest are wrapped by LazyProviders.lazy so their
 * objects are only made when the component first asks for them. Several holders are cast to
 * concrete factory types, so the wiring must pass exactly those types or get throws
 * ClassCastException. The resolved values are then handed to the GnpComponent constructor in its
 * positional order.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public final class GnpComponentProvider implements ObjectFactory {
    private final ContextHolder accountProvider;
    private final ContextHolder appProvider;
    private final ContextHolder cacheProvider;
    private final ContextHolder clearcutEventsProvider;
    private final ContextHolder clientNameProvider;
    private final ContextHolder clientProvider;
    private final ContextHolder configProvider;
    private final ContextHolder configStoreProvider;
    private final ContextHolder contextProvider;
    private final ContextHolder dependencyProvider;
    private final ContextHolder eventProvider;
    private final ContextHolder executorProvider;
    private final ContextHolder extrasProvider;
    private final ContextHolder interceptorsProvider;
    private final ContextHolder listenersProvider;
    private final ContextHolder logProvider;
    private final ContextHolder messageProvider;
    private final ContextHolder optionalValueProvider;
    private final ContextHolder schedulerProvider;
    private final ContextHolder statusProvider;
    private final ContextHolder storageHelperProvider;
    private final ContextHolder syncHelperProvider;
    private final ContextHolder accountSyncHelperProvider;
    private final ContextHolder taskProvider;
    private final ContextHolder threadSyncHelperProvider;
    private final ContextHolder timeSourceHolder;
    private final ContextHolder timeSourceProvider;
    private final ContextHolder veEventsProvider;
    private final ContextHolder workerProvider;
    private final ContextHolder sharedCacheProvider;

    /**
     * Holders are stored by position. contextHolder4 and contextHolder5 feed the clearcut and VE
     * event counts, contextHolder6 and contextHolder23 must be InstanceFactory instances, and
     * contextHolder20 to 22 are the app, dependency and time-source holders. Reordering here
     * without changing the wiring silently swaps dependencies wherever the types happen to match.
     */
    public GnpComponentProvider(ContextHolder contextHolder, ContextHolder contextHolder2, ContextHolder contextHolder3, ContextHolder contextHolder4, ContextHolder contextHolder5, ContextHolder contextHolder6, ContextHolder contextHolder7, ContextHolder contextHolder8, ContextHolder contextHolder9, ContextHolder contextHolder10, ContextHolder contextHolder11, ContextHolder contextHolder12, ContextHolder contextHolder13, ContextHolder contextHolder14, ContextHolder contextHolder15, ContextHolder contextHolder16, ContextHolder contextHolder17, ContextHolder contextHolder18, ContextHolder contextHolder19, ContextHolder contextHolder20, ContextHolder contextHolder21, ContextHolder contextHolder22, ContextHolder contextHolder23, ContextHolder contextHolder24, ContextHolder contextHolder25, ContextHolder contextHolder26, ContextHolder contextHolder27, ContextHolder contextHolder28, ContextHolder contextHolder29, ContextHolder contextHolder30) {
        this.contextProvider = contextHolder;
        this.clientProvider = contextHolder2;
        this.syncHelperProvider = contextHolder3;
        this.clearcutEventsProvider = contextHolder4;
        this.veEventsProvider = contextHolder5;
        this.optionalValueProvider = contextHolder6;
        this.accountSyncHelperProvider = contextHolder7;
        this.threadSyncHelperProvider = contextHolder8;
        this.sharedCacheProvider = contextHolder9;
        this.interceptorsProvider = contextHolder10;
        this.eventProvider = contextHolder11;
        this.storageHelperProvider = contextHolder12;
        this.listenersProvider = contextHolder13;
        this.messageProvider = contextHolder14;
        this.taskProvider = contextHolder15;
        this.logProvider = contextHolder16;
        this.accountProvider = contextHolder17;
        this.clientNameProvider = contextHolder18;
        this.timeSourceProvider = contextHolder19;
        this.appProvider = contextHolder20;
        this.dependencyProvider = contextHolder21;
        this.timeSourceHolder = contextHolder22;
        this.extrasProvider = contextHolder23;
        this.statusProvider = contextHolder24;
        this.cacheProvider = contextHolder25;
        this.configProvider = contextHolder26;
        this.configStoreProvider = contextHolder27;
        this.schedulerProvider = contextHolder28;
        this.workerProvider = contextHolder29;
        this.executorProvider = contextHolder30;
    }

    @Override
    public final GnpComponent get() {
        Context context = ((AppContextProvider) this.contextProvider).get();
        GnpClient client = (GnpClient) this.clientProvider.get();
        SyncHelper syncHelper = (SyncHelper) this.syncHelperProvider.get();
        // Read without a get call, so the holder must be an InstanceFactory, and its stored
        // instance must be an OptionalValue to pass the cast a few lines below.
        Object optionalValue = ((InstanceFactory) this.optionalValueProvider).instance;
        // Lazy wrapping delays creating the event count stores until TargetingDataLoader calls get
        // on them, which it only does when it has events to count.
        FactoryProvider clearcutEvents = LazyProviders.lazy(this.clearcutEventsProvider);
        FactoryProvider veEvents = LazyProviders.lazy(this.veEventsProvider);
        OptionalValue optionalCounts = (OptionalValue) optionalValue;
        SyncHelper syncHelper2 = (SyncHelper) this.accountSyncHelperProvider.get();
        SyncHelper syncHelper3 = (SyncHelper) this.threadSyncHelperProvider.get();
        SyncHelper syncHelper4 = syncHelper3;
        // SharedCacheFactory.get returns the concrete SharedCacheImpl, which the component
        // receives as its SharedCache.
        SharedCacheImpl sharedCache = ((SharedCacheFactory) this.sharedCacheProvider).get();
        // Both sets come from SetFactory holders and are fetched eagerly, so their members are
        // created together with the component.
        Set interceptors = ((SetFactory) this.interceptorsProvider).get();
        FactoryProvider events = LazyProviders.lazy(this.eventProvider);
        StorageHelper storageHelper = (StorageHelper) this.storageHelperProvider.get();
        StorageHelper storageHelper2 = storageHelper;
        Set listeners = ((SetFactory) this.listenersProvider).get();
        FactoryProvider messages = LazyProviders.lazy(this.messageProvider);
        FactoryProvider tasks = LazyProviders.lazy(this.taskProvider);
        FactoryProvider logs = LazyProviders.lazy(this.logProvider);
        FactoryProvider accounts = LazyProviders.lazy(this.accountProvider);
        // The client name is fetched eagerly and reaches the component as a plain string.
        String str = (String) this.clientNameProvider.get();
        FactoryProvider timeSources = LazyProviders.lazy(this.timeSourceProvider);
        ((InitFactory) this.appProvider).get();
        ClientDependency dependency = (ClientDependency) this.dependencyProvider.get();
        TimeSource timeSource = (TimeSource) this.timeSourceHolder.get();
        // The extras map is taken from a stored instance, like the optional counts, so that
        // instance must already be a Map.
        Map map = (Map) ((InstanceFactory) this.extrasProvider).instance;
        FactoryProvider statuses = LazyProviders.lazy(this.statusProvider);
        FactoryProvider caches = LazyProviders.lazy(this.cacheProvider);
        FactoryProvider configs = LazyProviders.lazy(this.configProvider);
        ConfigStore configStore = ((ConfigStoreFactory) this.configStoreProvider).get();
        FactoryProvider schedulers = LazyProviders.lazy(this.schedulerProvider);
        // The argument order must match the GnpComponent constructor exactly; the worker and
        // executor holders, wrapped lazily here, become its last two parameters.
        return new GnpComponent(context, syncHelper, clearcutEvents, veEvents, optionalCounts, syncHelper2, syncHelper4, sharedCache, interceptors, events, storageHelper2, listeners, messages, tasks, logs, accounts, str, timeSources, timeSource, map, statuses, caches, configs, configStore, schedulers, LazyProviders.lazy(this.workerProvider), LazyProviders.lazy(this.executorProvider));
    }
}

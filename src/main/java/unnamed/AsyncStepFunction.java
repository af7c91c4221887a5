/*
 * Adapts many unrelated asynchronous steps to the AsyncTransform interface. The constructor stores
 * a branch selector and two untyped objects, and apply casts them to the types the chosen branch
 * needs before combining them with the input to produce a ListenableFuture. Because target and
 * argument are plain Object, passing objects that don't match the kind fails only with a
 * ClassCastException when apply runs. Some branches chain further steps. For example, the
 * promo-store branch builds its follow-up logging step as a new instance through the byte[]
 * overload, then runs it after the store completes.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class AsyncStepFunction implements AsyncTransform {
    /**
     * Selects the switch branch in apply. Any value without a numbered case falls to the default
     * branch, which writes to a UriStore.
     */
    private final int kind;
    /**
     * Primary collaborator of the chosen branch. Its runtime type must match the cast that branch
     * performs.
     */
    public final Object target;
    /**
     * Secondary value for the branch, such as a fallback future, a function to chain, a request or
     * a name. It is also cast separately in each branch.
     */
    public final Object argument;

    public AsyncStepFunction(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final ListenableFuture apply(Object input) throws Throwable {
        switch (this.kind) {

            case 0: {
                AccountUpdate update = (AccountUpdate)input;
                Object other = this.argument;
                // A non-null update short-circuits to the future held in argument. Only a null
                // update falls back to the target's pending updateFuture, or to a completed null
                // future when none is pending.
                if (update != null) {
                    return (ListenableFuture)other;
                }
                ListenableFuture k = ((ConfigKeys)this.target).updateFuture;
                if (k == null) {
                    k = SdkUtils.immediateFuture(null);
                }
                return k;
            }

            case 1: {
                Object ids = this.argument;
                // getClass() acts as a null check: a null id list throws NullPointerException
                // before any task is submitted.
                ids.getClass();
                PushMessagingPlugin plugin = (PushMessagingPlugin)this.target;
                SyncHelper helper = plugin.preferencesRepository;
                // The ids go to a CallbackTask submitted on the coroutine scope held in the
                // helper's first field. The future of that submission is what this step returns.
                CallbackTask task = new CallbackTask(helper, (List)ids, null, 3);
                return CoroutineSupport.submitAsync((CoroutineScope)helper.first, task);
            }

            case 2: {
                Spacer spacer = (Spacer)input;
                Object spaceSize = this.argument;
                return spacer.addSpacing((Spacing)this.target, (String)spaceSize);
            }

            case 3: {
                Spacer material3SpacerCopy = (Spacer)input;
                // Builds the stored message builder and passes the result, with the argument
                // string, to the incoming Spacer.
                SpacerBuilder spacer = (SpacerBuilder)((MessageBuilder)this.target).build();
                return material3SpacerCopy.addBuilt(spacer, (String)this.argument);
            }

            case 4: {
                Lookup lookup = (Lookup)input;
                List list = new ArrayList<>();
                FunctionContext context = (FunctionContext)this.argument;

                // The handler is fetched once before the loop. If it is null, keys without a
                // registered function are skipped instead of receiving a placeholder result.
                GrowthKitHandler growthKitHandler = ((ReferenceProvider)context.service).get();
                Iterator iterator = lookup.keyIterator();
                // For each key, a function registered in context.registry is applied to the event
                // payload. Otherwise, when the handler exists, a completed future holding a
                // SyncHelper that pairs the key with an EmptyHandler stands in. A key with neither
                // contributes nothing.
                while (iterator.hasNext()) {
                    String key = (String)iterator.next();
                    AsyncTransform function = (KeyHandler)((Map)context.registry).get(key);
                    if (function != null) {
                        list.add(function.apply(((Event)this.target).payload));
                        continue;
                    }
                    if (growthKitHandler != null) {
                        ListenableFuture newFuture = SdkUtils.immediateFuture(new SyncHelper(key, new EmptyHandler()));
                        list.add(newFuture);
                    }
                }
                // With no futures collected, combining is skipped and DefaultResult.INSTANCE is
                // returned directly.
                if (list.isEmpty()) {
                    return SdkUtils.immediateFuture(DefaultResult.INSTANCE);
                }
                // Otherwise all per-key futures are combined into one list future and mapped by
                // ResultMapper(1) on the context's executor.
                return Futures.transform(SdkUtils.combineAllAsListCancelling(list), new ResultMapper(1),
                        (Executor)context.executor);
            }

            case 5: {
                Integer integer = (Integer)input;
                // When built by the promo-store branch, the values logged are the store's result
                // count, the size of the original incoming list (null entries included) and the
                // account string.
                LoggingApi logger = (LoggingApi)PromoStore.logger.atFine();
                logger.log("%s promos replaced with %s promos for account: %s", integer,
                        ((Collection)this.argument).size(), this.target);
                // Completes with null, so the step only records the replacement.
                return ReadyFuture.NULL_VALUE;
            }

            case 6: {
                Iterable input2 = (List)input;
                // A null input list throws NullPointerException here.
                input2.getClass();
                Object other = this.argument;

                String str = (String)other;
                // The account string is converted once to a signed state, which is reused for
                // every token registration below.
                String signedState = SdkUtils.toSignedState(str);
                ArrayList arrayList = new ArrayList();
                // Null entries are dropped, so only real promotions are keyed and stored.
                for (Object each : input2) {
                    if (each == null) {
                        continue;
                    }
                    arrayList.add(each);
                }
                // Initial capacity follows Kotlin's mapCapacity for the filtered size and is
                // raised to at least 16. For example, 3 promotions give mapCapacity 5, which is
                // coerced to 16, while 30 give (int)(30/0.75 + 1) = 41.
                int k = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));

                LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(k, 16));
                // For each promotion, the store's clientId is registered with the signed state
                // through the token store, then the promotion is keyed by PromotionKeys.keyOf. Two
                // promotions with equal keys leave only the later one, in the first one's
                // insertion position.
                for (Iterator iter = arrayList.iterator(); iter.hasNext(); ) {
                    Object obj = iter.next();
                    Promotion entry = (Promotion)obj;
                    PromoStore cache = (PromoStore)this.target;

                    CacheHolder holder = (CacheHolder)cache.syncProvider.get();
                    String c = cache.clientId;
                    ((TokenStore)holder.storeProvider.getValue()).register(c, signedState);
                    linkedHashMap.put(PromotionKeys.keyOf(entry), obj);
                }
                // The map replaces the account's stored promos. The follow-up is built with the
                // byte[] overload so the original list becomes its argument and the account string
                // its target, and it runs as kind 5 on Identity.INSTANCE.
                Object o2 = ((PromoStore)this.target).stores.forAccount(str);
                ListenableFuture c = ((AccountStore)o2).store(linkedHashMap);
                AsyncTransform function = new AsyncStepFunction(input2, other, 5, null);
                return Futures.transformAsync(c, function, Identity.INSTANCE);
            }

            case 7: {
                Signal event = (Signal)input;
                Config config = (Config)this.argument;
                ThreadCallback threadCallback = (ThreadCallback)this.target;

                // The Signal input is unused; the step only enqueues the stored callback on the
                // config's runner.
                return config.runner.enqueue(threadCallback);
            }

            case 8: {
                BatchResult result2 = (BatchResult)input;
                SettingsDefaults settings = SettingsDefaults.provider.getValue();

                Holder holder = (Holder)this.target;
                String str = holder.accountName;

                // A reload needs all three conditions: the setting is on for the holder's account,
                // the batch in argument had items, and the returned batch (a missing one read as
                // Batch.DEFAULT_INSTANCE) has none. Every other combination passes the result
                // through unchanged.
                if (settings.isEnabledFor(str) && ((Batch)this.argument).items.size() > 0) {
                    Batch batch = result2.batch;
                    if (batch == null) {
                        batch = Batch.DEFAULT_INSTANCE;
                    }
                    if (batch.items.size() == 0) {
                        Pending pending = holder.pending;
                        PendingOwner owner = (PendingOwner)pending.owner;
                        // The pending URI is invalidated before the reload is requested. The
                        // returned future then belongs to the reload, not to the original result.
                        owner.invalidator.invalidate((Uri)pending.uri);
                        ListenableFuture future = holder.reloader.reload();

                        return future;
                    }
                }
                return SdkUtils.immediateFuture(result2);
            }

            case 9: {
                Snapshot snapshot = (Snapshot)input;
                ((Slot)this.target).current.set(snapshot);
                Function function = (Function)this.argument;

                return (ListenableFuture)function.apply(snapshot);
            }

            case 10: {
                List accounts = (List)input;
                List futures = new ArrayList();
                Iterator iterator = accounts.iterator();
                // The function is applied to each account's object from the target's service, so
                // the futures list keeps the order of the accounts list.
                while (iterator.hasNext()) {
                    Function function = (Function)this.argument;
                    Account account = (Account)iterator.next();
                    ListenableFuture future = (ListenableFuture)function.apply(
                            ((PendingOwner)((FunctionContext)this.target).service).forAccount(account));
                    futures.add(future);
                }
                // The futures are joined without cancelling one another. Wrapper receives the same
                // accounts and futures lists in matching order, and is called through the joiner
                // on Identity.INSTANCE.
                FutureJoiner joiner = SdkUtils.combineNonCancelling(futures);
                Wrapper wrapper = new Wrapper((FunctionContext)this.target, accounts, futures);
                ListenableFuture futureCallbacks = joiner.callAsync(wrapper, Identity.INSTANCE);
                return futureCallbacks;
            }

            case 11: {
                SafeOwnersDelegate delegate = (SafeOwnersDelegate)this.target;
                DelegateState state = delegate.state;
                OwnersFailure failure = (OwnersFailure)input;
                List listeners = state.pendingListeners;
                OwnersProvider active;

                // Holding the pending-listener list's lock for the whole switch makes the listener
                // moves and the change of active provider atomic for any other code that locks the
                // same list.
                synchronized (listeners) {
                    // The logger is created on the first failure and cached on the delegate.
                    if (delegate.logger == null) {
                        LoggerFactory logger = LoggerFactory.getLogger("OneGoogle");
                        delegate.logger = logger;
                    }
                    String msg = ErrorText.describe(failure);
                    ((LoggingApi)((LoggingApi)delegate.logger.atWarning())
                            .withInjectedLogSite("com/google/android/libraries/onegoogle/owners/mdi/SafeMdiOwnersProvider$SafeDelegate",
                            "enableSafeDelegate", 190, "SafeMdiOwnersProvider.java"))
                            .log("MDI Profile Sync not available on device. Reverting to backup implementation. Exception: %s",
                            msg);
                    // Listeners are added to the backup before being removed from the primary, so
                    // each one stays registered with at least one provider throughout the switch.
                    for (OwnersListener listener : (List<OwnersListener>)listeners) {
                        delegate.backup.addListener(listener);
                    }
                    active = state.active = delegate.backup;

                    for (OwnersListener listener : (List<OwnersListener>)listeners) {
                        delegate.primary.removeListener(listener);
                    }

                    // Clearing the list after the move leaves no listener recorded as pending.
                    listeners.clear();
                }
                // The function runs outside the lock, receiving the backup provider, which is now
                // active.
                return (ListenableFuture)((Function)this.argument).apply(active);
            }

            case 12: {
                Object func = this.argument;
                Dispatcher store = (Dispatcher)this.target;
                DispatchInput map = (DispatchInput)input;
                return Dispatcher.dispatch(store, (DispatchRequest)func, map);
            }

            case 13: {
                MetricEnvelope extension = (MetricEnvelope)input;
                // Gets a builder from the input envelope and merges the input into it, then sets
                // the metric on the builder's instance.
                MessageBuilder builder = (MessageBuilder)extension.dynamicMethod(5, null);
                builder.mergeFrom(extension);
                // Writes to the instance must follow copyOnWrite whenever the instance is not
                // mutable.
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                TransmitterHolder registry = (TransmitterHolder)this.target;
                Object metric = this.argument;
                MetricEnvelope envelope = (MetricEnvelope)builder.instance;
                // A null metric throws NullPointerException here, before any field is set.
                metric.getClass();
                envelope.metric = (MetricSnapshot)metric;
                envelope.bitField0 |= 0x1;

                MetricEnvelope clearcutExtension = (MetricEnvelope)builder.build();

                Object targetTransmitter = registry.transmitter;
                Context context = (Context)registry.context;
                // The rebuilt envelope, not the input, is sent through the holder's transmitter
                // with the holder's context.
                return ((ClearcutMetricSnapshotTransmitter)targetTransmitter).transmit(context, clearcutExtension);
            }

            case 14: {
                Void unused = (Void)input;
                FrozenList.Builder contextsBuilder = new FrozenList.Builder();
                ContextHolder holder = (ContextHolder)this.target;

                Context context = holder.context;
                // The ordinary context is always checked. The device-protected context is added
                // only when Support.hasDeviceStorage() reports true.
                contextsBuilder.add(context);

                if (Support.hasDeviceStorage()) {
                    contextsBuilder.add(DeviceContexts.deviceProtectedContext(context));
                }
                List contexts = contextsBuilder.build();
                int count = contexts.size();

                int index = 0;
                // deleted starts true and is ANDed with each attempt, so a missing directory
                // counts as success and one failed deletion fails the step. With two contexts
                // where only the second holds the file and its deletion fails, deleted ends false.
                boolean deleted = true;
                for (; index < count; index++) {
                    Context storageContext = (Context)contexts.get(index);
                    String name = (String)this.argument;
                    File file = new File(storageContext.getFilesDir() + "/phenotype/shared/" + name);

                    if (file.exists()) {
                        deleted &= SnapshotFiles.deleteRecursively(file);
                    }
                }

                if (deleted) {
                    return ReadyFuture.NULL_VALUE;
                }

                // A failure becomes an already failed future carrying an IOException, not a thrown
                // exception.
                IOException error = new IOException("Unable to remove snapshots for removed user");
                return new FailedFuture(error);
            }

            case 15: {
                Void unused = (Void)input;
                RegistrationTask task = (RegistrationTask)this.target;
                TaskRunner eventptr = (TaskRunner)task.runnerProvider.getValue();
                RegistrationRequest param = (RegistrationRequest)this.argument;
                // The task and request are wrapped in a RegistrationStep and run on the runner
                // taken from the task's provider.
                RegistrationStep eventptr2 = new RegistrationStep(task, param);

                return eventptr.run(eventptr2);
            }

            case 16: {
                Void void_ = (Void)input;
                Object param = this.target;
                Uri uri = (Uri)param;
                FileOps fileOps = (FileOps)this.argument;
                Object result = fileOps.lookup(uri);
                return SdkUtils.immediateFuture(result);
            }

            case 17:
                input = (Void)input;
                Object target = this.target;

                // Builds a wrapped transform from the FileManager and 18, then applies it to the
                // future held in argument on the manager's executor.
                AsyncTransform transform = Propagation.wrapAsync(new IndexedTransform(target, 18));
                FileManager manager = (FileManager)target;
                Executor executor = manager.executor;
                return Futures.transformAsync((ListenableFuture)this.argument, transform, executor);

            case 18:
                Void string = (Void)input;
                Object target2 = this.target;
                FileManager manager2 = (FileManager)this.argument;

                // Runs the manager's check on the target URI synchronously and wraps the outcome
                // in a completed future.
                return SdkUtils.immediateFuture(manager2.check((Uri)target2));

            case 19:
                Void void_2 = (Void)input;
                Object param2 = this.target;
                Uri uri2 = (Uri)param2;
                FileManager manager3 = (FileManager)this.argument;
                // Fetches synchronously from the target URI and wraps the fetched value in a
                // completed future.
                Object fetched = manager3.fetch(uri2);
                return SdkUtils.immediateFuture(fetched);

            default:
                final UriStore store = (UriStore)this.target;
                final Object args = input;

                // Reads the store's URI future through SdkUtils.getDone and writes the input to
                // that URI. Only after that is argument recorded as the last write, under the
                // store's lock. The input itself is returned in a completed future.
                Uri uri3 = (Uri)SdkUtils.getDone(store.uriFuture);
                store.write(uri3, args);

                Object lock = store.lock;
                synchronized(lock) {
                    UriStore store2 = (UriStore)this.target;
                    store2.lastWrite = (ListenableFuture)this.argument;
                }
                return SdkUtils.immediateFuture(args);
        }
    }

    // Same fields as the main constructor, taken in the opposite order; the array only tells the overloads apart.
    public AsyncStepFunction(Object argument, Object target, int kind, byte[] marker) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }
}

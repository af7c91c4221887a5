/*
 * Adapts many small synchronous callbacks to one Function type. The mode chosen at construction
 * selects a switch branch in apply, and the single target object supplies that branch's
 * collaborator, key or state. The branches fall into a few groups: rebuilding messages through
 * builders, where each write follows copyOnWrite if the instance is immutable; blocking
 * registration and sync calls that map outcomes to booleans; WHERE fragments for account-scoped
 * queries; snapshot edits keyed by name; and a default branch that persists two data sets under
 * separate locks. A target of the wrong type fails only with a ClassCastException inside apply.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;

import com.google.android.gms.usagereporting.UsageReportingOptInOptions;
import com.google.android.libraries.internal.growth.growthkit.internal.debug.TestingToolsBroadcastReceiver;

import java.util.Collections;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import kotlinx.coroutines.CoroutineScope;

public final class SideEffectFunction implements Function {
    /**
     * Picks the branch in apply. Unmatched values reach the default storage write.
     */
    private final int mode;
    /**
     * Collaborator, key or state for the chosen branch, cast separately in each branch.
     */
    public final Object target;

    public SideEffectFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.mode) {
            case 0: {
                AccountUpdate update = (AccountUpdate) o;
                // A null update returns null and leaves the state builder unchanged.
                if (update != null) {
                    ConfigKeys configkeys = (ConfigKeys) this.target;
                    MessageBuilder state = configkeys.stateBuilder;
                    // The current account config, or its default instance when unset, is copied
                    // into a builder so that its nested entry can be replaced.
                    MessageBuilderBase config = ((ClientState) state.instance).accountConfig;
                    if (config == null) {
                        config = AccountConfig.DEFAULT_INSTANCE;
                    }
                    MessageBuilder configBuilder = (MessageBuilder) config.dynamicMethod(5, null);
                    configBuilder.mergeFrom(config);
                    AccountConfig current = ((ClientState) state.instance).accountConfig;
                    // The entry is read from the state's config with the same default fallback,
                    // then copied into its own builder.
                    MessageBuilderBase entry = (current == null ? AccountConfig.DEFAULT_INSTANCE : current).accountEntry;
                    if (entry == null) {
                        entry = AccountEntry.DEFAULT_INSTANCE;
                    }
                    MessageBuilder entryBuilder = (MessageBuilder) entry.dynamicMethod(5, null);
                    entryBuilder.mergeFrom(entry);
                    String name = update.getName();
                    // Each write into entryBuilder's instance is preceded by copyOnWrite when that
                    // instance is immutable. The re-cast after each check picks up whatever
                    // instance copyOnWrite left in place.
                    if (!entryBuilder.instance.isMutable()) {
                        entryBuilder.copyOnWrite();
                    }
                    AccountEntry accountEntry = (AccountEntry) entryBuilder.instance;
                    // A null name, or null details below, throws NullPointerException through
                    // getClass() before the state builder itself is touched.
                    name.getClass();
                    accountEntry.name = name;
                    AccountDetails details = update.getDetails();
                    if (!entryBuilder.instance.isMutable()) {
                        entryBuilder.copyOnWrite();
                    }
                    accountEntry = (AccountEntry) entryBuilder.instance;
                    details.getClass();
                    accountEntry.details = details;
                    accountEntry.bitField0 |= 0x1;
                    if (!configBuilder.instance.isMutable()) {
                        configBuilder.copyOnWrite();
                    }
                    AccountConfig configValue = (AccountConfig) configBuilder.instance;
                    // The finished entry goes into the config with bit 0x4, and the built config
                    // goes into the client state with bit 0x10000000. The result lives only in the
                    // target's builder; apply returns null.
                    accountEntry = (AccountEntry) entryBuilder.build();
                    accountEntry.getClass();
                    configValue.accountEntry = accountEntry;
                    configValue.bitField0 |= 0x4;
                    AccountConfig builtConfig = (AccountConfig) configBuilder.build();
                    if (!state.instance.isMutable()) {
                        state.copyOnWrite();
                    }
                    ClientState clientState = (ClientState) state.instance;
                    builtConfig.getClass();
                    clientState.accountConfig = builtConfig;
                    clientState.bitField0 |= 0x10000000;
                    return null;
                } else {
                    return null;
                }
            }

            case 1:
                OwnerInfo ownerInfo = (OwnerInfo) this.target;
                PushMessage message = (PushMessage) o;
                return ProtoUtils.toProto(message, ownerInfo);

            case 2: {
                ConfigKeys keys = (ConfigKeys) o;
                SyncMode syncMode = SyncMode.DEFAULT;
                // Syncs the incoming keys with SyncMode.DEFAULT and returns whatever the syncer
                // returns.
                return ((ConfigSyncer) this.target).sync(keys, syncMode);
            }

            case 3: {
                MessageBuilderBase builderBase = (ProviderList)o;
                MessageBuilder newBuilder = (MessageBuilder)builderBase.dynamicMethod(5, null);

                newBuilder.mergeFrom(builderBase);

                // The first provider whose id equals the target's id is replaced in place and the
                // list is built at once, so later duplicates of that id stay as they are. With ids
                // [a, b], a target with id b gives [a, new b], while a target with id c gives [a,
                // b, c].
                for (int i = 0; i < ((ProviderList)newBuilder.instance).providers.size(); i++) {
                    if (((ProviderInfo)((ProviderList)newBuilder.instance).providers.get(i)).id.equals(((ProviderInfo)this.target).id)) {
                        if (!newBuilder.instance.isMutable()) {
                            newBuilder.copyOnWrite();
                        }
                        ProviderList list = (ProviderList)newBuilder.instance;
                        Object provider = this.target;
                        // A null target throws NullPointerException here, before the providers
                        // list is touched.
                        provider.getClass();
                        list.ensureProvidersMutable();
                        list.providers.set(i, provider);
                        return (ProviderList)newBuilder.build();
                    }
                }

                // No provider matched, so the target is appended at the end.
                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                ProviderList list = (ProviderList)newBuilder.instance;
                Object provider = this.target;
                provider.getClass();
                list.ensureProvidersMutable();
                list.providers.add(provider);
                return (ProviderList)newBuilder.build();
            }

            case 4: {
                Boolean bool = (Boolean) o;

                // A false input returns false without registering. A disabled registration flag
                // returns true without registering.
                if (!bool) {
                    return false;
                }
                Object receiver = this.target;
                FeatureFlag registrationFlag = (FeatureFlag) ((TestingToolsBroadcastReceiver) receiver).registrationFlag;
                if (!registrationFlag.isEnabled()) {
                    return true;
                }
                try {
                    Object syncHelper = ((ValueHolder) ((TestingToolsBroadcastReceiver) receiver).registrar).value;
                    SyncTrigger trigger = SyncTrigger.COLLABORATOR_API_CALL;
                    TargetType targetType = TargetType.FCM_AND_FETCH;

                    trigger.getClass();
                    targetType.getClass();
                    // get() blocks the calling thread until the registration submitted on the
                    // helper's scope finishes. An unsuccessful result is logged with its cause and
                    // reported as false.
                    RegistrationCall call = new RegistrationCall((SyncHelper) syncHelper,
                            trigger, targetType, null, 3);
                    AccountResult result = (AccountResult) CoroutineSupport.submitAsync(
                            (CoroutineScope) ((SyncHelper) syncHelper).first, call).get();

                    if (!result.isSuccessful()) {
                        ((LoggingApi) ((LoggingApi) ((LoggingApi) TestingToolsBroadcastReceiver.logger.atWarning())
                                .withCause(((ErrorResult) result).cause()))
                                .withInjectedLogSite("com/google/android/libraries/internal/growth/growthkit/internal/debug/TestingToolsBroadcastReceiver",
                                "sync", 461, "TestingToolsBroadcastReceiver.java")).log("Failed to register");
                        return false;
                    }
                    return true;
                }
                catch (Exception exception) {
                    LoggerFactory.logWithCause(TestingToolsBroadcastReceiver.logger.atWarning(), "Failed to register",
                            "com/google/android/libraries/internal/growth/growthkit/internal/debug/TestingToolsBroadcastReceiver",
                            "sync", '\u01d1', "TestingToolsBroadcastReceiver.java", exception);
                    return false;
                }
            }

            case 5: {
                SharedPreferences preferences = (SharedPreferences)o;
                TestingToolsBroadcastReceiver receiver = (TestingToolsBroadcastReceiver) this.target;
                String language = LocaleFormatter.format(receiver.locale);
                // The editor's apply() queues the write instead of committing synchronously, and
                // the branch returns null.
                preferences.edit().putString("SYNC_LANGUAGE", language).apply();
                return null;
            }

            case 6: {
                Boolean enabled = (Boolean) o;
                Object receiver = this.target;

                // A false input returns false without starting a sync.
                if (!enabled) {
                    return false;
                }
                try {
                    SyncHelper syncHelper = (SyncHelper) ((TestingToolsBroadcastReceiver) receiver).syncProvider.get();
                    // Any exception raised while syncing or reading the result's value is logged
                    // and reported as false; otherwise the branch returns true.
                    AccountResult result = (AccountResult) syncHelper.performAsyncFor(
                            ThreadRequest.GROWTHKIT_SYNC_FOR_TEST_REASON).get();
                    Signal signal = (Signal) result.value();
                    return true;
                } catch (Exception ex2) {
                    LoggerFactory.logWithCause(TestingToolsBroadcastReceiver.logger.atWarning(), "Failed to sync",
                            "com/google/android/libraries/internal/growth/growthkit/internal/debug/TestingToolsBroadcastReceiver",
                            "sync", '\u01e5', "TestingToolsBroadcastReceiver.java", ex2);
                    return false;
                }
            }

            case 7: {
                SyncHelper query = (SyncHelper) o;
                Object account = this.target;
                LoggerFactory logger = PromoTable.logger;

                // The account is passed as a bound argument through PromoTable.selectionArgs
                // instead of being appended to the SQL, and the condition is wrapped in
                // parentheses. The query is edited in place and null is returned.
                query.appendSql(" WHERE (account = ?");
                query.addArg(PromoTable.selectionArgs((String) account));
                query.appendSql(")");
                return null;
            }

            case 8: {
                SyncHelper query = (SyncHelper) o;

                // Same clause shape as the promo branch, with the bound argument from
                // TokenTable.selectionArgs.
                query.appendSql(" WHERE (account = ?");
                query.addArg(TokenTable.selectionArgs((String) this.target));
                query.appendSql(")");
                return null;
            }

            case 9: {
                List bundleList = (List) o;
                LoggerFactory logger = BundleMerger.logger;
                Intent intent = (Intent) this.target;

                // Null bundles are skipped. putExtras adds each bundle's entries to the target
                // intent in list order, so a key repeated in a later bundle replaces the earlier
                // value. The same intent object is returned.
                for (Object element : bundleList) {
                    Bundle bundle = (Bundle) element;
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                }
                return intent;
            }

            case 10: {
                BatchResult result = (BatchResult)o;
                Batch batch;

                // A usable result yields its batch, or Batch.DEFAULT_INSTANCE when unset, wrapped
                // in Result. An unusable result resets the cache's tracker and yields
                // Absent.INSTANCE.
                if (PromotionsCache.isUsable(result)) {
                    batch = result.batch;
                    if (batch == null) {
                        batch = Batch.DEFAULT_INSTANCE;
                    }
                    return Result.of(batch);
                } else {
                    ((PromotionsCache) this.target).tracker.reset();
                    return Absent.INSTANCE;
                }
            }

            // Modes 11, 12 and 13 all forward the input to the target's invoke and return its
            // result unchanged.
            case 11: {
                return ((Invoker) this.target).invoke(o);
            }

            case 12: {
                return ((Invoker) this.target).invoke(o);
            }

            case 13: {
                return ((Invoker) this.target).invoke(o);
            }

            case 14: {
                String request = (String) o;

                try {
                    // Starts a process at the fixed path with the request as its only argument and
                    // returns the Process. If starting fails with IOException, the target is
                    // marked failed and null is returned.
                    String s = "/system/bin/trigger_perfetto";
                    return new ProcessBuilder(s, request).start();
                } catch (IOException e) {
                    ((TraceTrigger) this.target).failed = true;
                    return null;
                }
            }

            case 15: {
                TaskResult taskResult = (TaskResult) o;

                OptInResponse response = (OptInResponse)taskResult.value;
                UsageReportingOptInOptions options = response.options;
                Checks.checkNotNull(options);

                // Tags 1 and 3 count as available and anything else does not; for example, tag 2
                // stores and returns false. checkNotNull above rejects a response without options
                // before the tag is read.
                int tag = options.a;
                boolean availability;
                if (tag != 1 && tag != 3) {
                    availability = false;
                } else {
                    availability = true;
                }
                Object state = this.target;
                Boolean newPref = availability;

                ((UsageState)state).enabled.set(newPref);
                return newPref;
            }

            case 16: {
                String processName = (String) o;
                ProcessRegistry impl = (ProcessRegistry) this.target;

                // Looks up the handle by process name. A name with no entry yields null.
                return (ProcessHandle)((ConcurrentMap)impl.processes).get(processName);
            }

            case 17: {
                // Rebuilds the snapshot without the target value. Each entry keeps its key, keeps
                // its owner only when the owner differs from the target, and drops every name
                // equal to the target. For example, with target x, an entry owned by x with names
                // [x, y] comes back with no owner set and names [y].
                SharedSnapshot snapshot = (SharedSnapshot) o;

                MessageBuilder builder = SharedSnapshot.DEFAULT_INSTANCE.newBuilder();

                // Entries are read through an unmodifiable view of the input's map and written
                // into a builder started from the default instance.
                for (Iterator it = Collections.unmodifiableMap(snapshot.entries).entrySet().iterator(); it.hasNext(); ) {
                    Object removed = this.target;
                    Map.Entry mapEntry = (Map.Entry)it.next();
                    SnapshotEntry entry = (SnapshotEntry)mapEntry.getValue();
                    MessageBuilder entryBuilder = SnapshotEntry.DEFAULT_INSTANCE.newBuilder();
                    if (!entry.owner.equals(removed)) {
                        String owner = entry.owner;
                        if (!entryBuilder.instance.isMutable()) {
                            entryBuilder.copyOnWrite();
                        }
                        SnapshotEntry newEntry = (SnapshotEntry)entryBuilder.instance;
                        owner.getClass();
                        newEntry.bitField0 |= 1;
                        newEntry.owner = owner;
                    }

                    for (String name : (Iterable<String>)entry.names) {
                        if (!name.equals(removed)) {
                            SnapshotEntry newEntry = (SnapshotEntry) entryBuilder.instance;
                            // Before the first add, the names list is replaced with a mutable copy
                            // when it is not modifiable.
                            if (!newEntry.names.isModifiable()) {
                                newEntry.names = MessageBuilderBase.mutableCopy(newEntry.names);
                            }
                            newEntry.names.add(name);
                        }
                    }
                    String key = (String)mapEntry.getKey();
                    SnapshotEntry rebuilt = (SnapshotEntry)entryBuilder.build();
                    ((SharedSnapshot) builder.instance).entries.put(key, rebuilt);
                }
                return (SharedSnapshot)builder.build();
            }

            case 18: {
                SharedSnapshot msg = (SharedSnapshot) o;
                SnapshotEntry entry = SnapshotEntry.DEFAULT_INSTANCE;
                Map entries = msg.entries;
                Object name = this.target;

                // A missing key falls back to SnapshotEntry.DEFAULT_INSTANCE, so the caller gets
                // that instance's names instead of null.
                if (entries.containsKey(name)) {
                    entry = (SnapshotEntry)entries.get(name);
                }

                return entry.names;
            }

            case 19: {
                SharedSnapshot msg = (SharedSnapshot) o;
                Object name = this.target;
                SnapshotEntry entry = SnapshotEntry.DEFAULT_INSTANCE;
                // A null target throws NullPointerException here. Otherwise a missing key yields
                // the default entry's owner.
                name.getClass();
                Map entries = msg.entries;

                if (entries.containsKey(name)) {
                    entry = (SnapshotEntry)entries.get(name);
                }

                return entry.owner;
            }

            default:
                // Disk writes are permitted on this thread only for the duration of the two
                // writes. The previous policy is restored in finally, even when a write fails.
                SnapshotUpdate update = (SnapshotUpdate) o;
                WriteOption writeOption = new WriteOption();
                StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
                StrictMode.ThreadPolicy writePolicy = new StrictMode.ThreadPolicy.Builder(policy).permitDiskWrites().build();
                StrictMode.setThreadPolicy(writePolicy);

                try {
                    StorageSync storage = (StorageSync) this.target;

                    // Primary data is written under PRIMARY_LOCK, and the cached storage.primary
                    // is updated only after the write returns. An unset part of the update is
                    // written and cached as its default instance.
                    synchronized (StorageSync.PRIMARY_LOCK) {
                        FileStorage primaryStorage = (FileStorage) storage.storageProvider.getValue();
                        Uri primaryUri = storage.primaryUri;
                        PrimaryData primary = update.primary;
                        if (primary == null) {
                            primary = PrimaryData.DEFAULT_INSTANCE;
                        }

                        WriteSpec primarySpec = new WriteSpec(primary);
                        primarySpec.options = new WriteOption[]{writeOption};
                        primaryStorage.write(primaryUri, primarySpec);

                        PrimaryData storedPrimary = update.primary;
                        if (storedPrimary == null) {
                            storedPrimary = PrimaryData.DEFAULT_INSTANCE;
                        }
                        storage.primary = storedPrimary;
                    }

                    // The secondary write takes its own lock after the primary lock is released.
                    // If the primary write throws, the secondary is neither written nor cached.
                    // Both writes share one WriteOption.
                    synchronized(StorageSync.SECONDARY_LOCK) {
                        FileStorage secondaryStorage = (FileStorage)storage.storageProvider.getValue();
                        Uri secondaryUri = storage.secondaryUri;

                        SecondaryData secondary = update.secondary;
                        if (secondary == null) {
                            secondary = SecondaryData.DEFAULT_INSTANCE;
                        }

                        WriteSpec secondarySpec = new WriteSpec(secondary);
                        secondarySpec.options = new WriteOption[]{writeOption};
                        secondaryStorage.write(secondaryUri, secondarySpec);

                        SecondaryData storedSecondary = update.secondary;
                        if (storedSecondary == null) {
                            storedSecondary = SecondaryData.DEFAULT_INSTANCE;
                        }
                        storage.secondary = storedSecondary;
                    }
                }
                catch(IOException e) {
                    // An IOException from either write is rethrown unchecked, since this apply
                    // declares no checked exceptions.
                    throw new RuntimeException(e);
                }
                finally {
                    StrictMode.setThreadPolicy(policy);
                }
                // Returns null once both writes have succeeded.
                return null;
        }
    }

}

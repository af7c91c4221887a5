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

/**
 * Applies one of twenty-one synchronous functions, chosen by mode. Any mode outside 0 to 19
 * persists a snapshot update.
 */
public final class SideEffectFunction implements Function {
    private final int mode;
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
                // A null update leaves the state untouched. Both branches return null.
                if (update != null) {
                    ConfigKeys configkeys = (ConfigKeys) this.target;
                    MessageBuilder state = configkeys.stateBuilder;
                    MessageBuilderBase config = ((ClientState) state.instance).accountConfig;
                    if (config == null) {
                        config = AccountConfig.DEFAULT_INSTANCE;
                    }
                    // Nested messages are copied into builders, and only the final assignment
                    // changes the client state. A failure before that leaves the state as it was.
                    MessageBuilder configBuilder = (MessageBuilder) config.dynamicMethod(5, null);
                    configBuilder.mergeFrom(config);
                    MessageBuilder configBuilderImpl = (MessageBuilder) configBuilder;
                    AccountConfig current = ((ClientState) state.instance).accountConfig;
                    MessageBuilderBase entry = (current == null ? AccountConfig.DEFAULT_INSTANCE : current).accountEntry;
                    if (entry == null) {
                        entry = AccountEntry.DEFAULT_INSTANCE;
                    }
                    MessageBuilder b3 = (MessageBuilder) entry.dynamicMethod(5, null);
                    b3.mergeFrom(entry);
                    String b = update.getName();
                    if (!b3.instance.isMutable()) {
                        b3.copyOnWrite();
                    }
                    AccountEntry b2 = (AccountEntry) b3.instance;
                    // A null name or null details throws here, before the client state is changed.
                    b.getClass();
                    b2.name = b;
                    AccountDetails details = update.getDetails();
                    if (!b3.instance.isMutable()) {
                        b3.copyOnWrite();
                    }
                    b2 = (AccountEntry) b3.instance;
                    details.getClass();
                    b2.details = details;
                    // Bit 0x1 marks details set. Bit 0x4 below marks the account entry, and bit
                    // 0x10000000 the account config.
                    b2.bitField0 |= 0x1;
                    if (!configBuilderImpl.instance.isMutable()) {
                        configBuilderImpl.copyOnWrite();
                    }
                    AccountConfig configValue = (AccountConfig) configBuilderImpl.instance;
                    b2 = (AccountEntry) b3.build();
                    b2.getClass();
                    configValue.accountEntry = b2;
                    configValue.bitField0 |= 0x4;
                    AccountConfig builtConfig = (AccountConfig) configBuilderImpl.build();
                    if (!state.instance.isMutable()) {
                        state.copyOnWrite();
                    }
                    ClientState fvs = (ClientState) state.instance;
                    builtConfig.getClass();
                    fvs.accountConfig = builtConfig;
                    fvs.bitField0 |= 0x10000000;
                    return null;
                } else {
                    return null;
                }
            }

            case 1:
                OwnerInfo infoLambda = (OwnerInfo) this.target;
                PushMessage message = (PushMessage) o;
                return ProtoUtils.toProto(message, infoLambda);

            case 2: {
                ConfigKeys keys = (ConfigKeys) o;
                SyncMode syncMode = SyncMode.DEFAULT;
                return ((ConfigSyncer) this.target).sync(keys, syncMode);
            }

            case 3: {
                MessageBuilderBase builderBase = (ProviderList)o;
                MessageBuilder newBuilder = (MessageBuilder)builderBase.dynamicMethod(5, null);

                newBuilder.mergeFrom(builderBase);

                // Only the first provider with a matching id is replaced. When none matches, the
                // target is appended.
                for (int i = 0; i < ((ProviderList)newBuilder.instance).providers.size(); i++) {
                    if (((ProviderInfo)((ProviderList)newBuilder.instance).providers.get(i)).id.equals(((ProviderInfo)this.target).id)) {
                        if (!newBuilder.instance.isMutable()) {
                            newBuilder.copyOnWrite();
                        }
                        ProviderList b222222 = (ProviderList)newBuilder.instance;
                        Object b22 = this.target;
                        b22.getClass();
                        b222222.ensureProvidersMutable();
                        b222222.providers.set(i, b22);
                        return (ProviderList)newBuilder.build();
                    }
                }

                if (!newBuilder.instance.isMutable()) {
                    newBuilder.copyOnWrite();
                }
                ProviderList b22 = (ProviderList)newBuilder.instance;
                Object b222 = this.target;
                b222.getClass();
                b22.ensureProvidersMutable();
                b22.providers.add(b222);
                return (ProviderList)newBuilder.build();
            }

            case 4: {
                Boolean bool = (Boolean) o;

                // False passes straight through. A disabled flag reports success without
                // registering.
                if (!bool) {
                    return false;
                }
                Object receiver = this.target;
                FeatureFlag cscInjectedField = (FeatureFlag) ((TestingToolsBroadcastReceiver) receiver).registrationFlag;
                if (!cscInjectedField.isEnabled()) {
                    return true;
                }
                try {
                    Object syncHelperEventPtr = ((ValueHolder) ((TestingToolsBroadcastReceiver) receiver).registrar).value;
                    SyncTrigger targetTypeEventPtr = SyncTrigger.COLLABORATOR_API_CALL;
                    TargetType targetTypeEventTarget = TargetType.FCM_AND_FETCH;

                    targetTypeEventPtr.getClass();
                    targetTypeEventTarget.getClass();
                    RegistrationCall cslMethodObject = new RegistrationCall((SyncHelper) syncHelperEventPtr,
                            targetTypeEventPtr, targetTypeEventTarget, null, 3);
                    // The call blocks the calling thread until registration finishes.
                    AccountResult monadEventPtr = (AccountResult) CoroutineSupport.submitAsync(
                            (CoroutineScope) ((SyncHelper) syncHelperEventPtr).first, cslMethodObject).get();

                    if (!monadEventPtr.isSuccessful()) {
                        ((LoggingApi) ((LoggingApi) ((LoggingApi) TestingToolsBroadcastReceiver.logger.atWarning())
                                .withCause(((ErrorResult) monadEventPtr).cause()))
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
                SharedPreferences editorPref = (SharedPreferences)o;
                TestingToolsBroadcastReceiver receiverInstanceField = (TestingToolsBroadcastReceiver) this.target;
                String language = LocaleFormatter.format(receiverInstanceField.locale);
                // apply() writes the preference asynchronously and does not report failures.
                editorPref.edit().putString("SYNC_LANGUAGE", language).apply();
                return null;
            }

            case 6: {
                Boolean a = (Boolean) o;
                Object str2 = this.target;

                if (!a) {
                    return false;
                }
                try {
                    // Blocks until the sync completes. A failed sync is logged and returns false.
                    SyncHelper aSyncHelper = (SyncHelper) ((TestingToolsBroadcastReceiver) str2).syncProvider.get();
                    AccountResult aResult = (AccountResult) aSyncHelper.performAsyncFor(
                            ThreadRequest.GROWTHKIT_SYNC_FOR_TEST_REASON).get();
                    Signal signal = (Signal) aResult.value();
                    return true;
                } catch (Exception ex2) {
                    LoggerFactory.logWithCause(TestingToolsBroadcastReceiver.logger.atWarning(), "Failed to sync",
                            "com/google/android/libraries/internal/growth/growthkit/internal/debug/TestingToolsBroadcastReceiver",
                            "sync", '\u01e5', "TestingToolsBroadcastReceiver.java", ex2);
                    return false;
                }
            }

            case 7: {
                SyncHelper aSyncHelper = (SyncHelper) o;
                Object account = this.target;
                LoggerFactory logger = PromoTable.logger;

                // The account goes in as a bound argument, not as text. Opening and closing the
                // parentheses around it keeps the clause grouped when more SQL is appended later.
                aSyncHelper.appendSql(" WHERE (account = ?");
                aSyncHelper.addArg(PromoTable.selectionArgs((String) account));
                aSyncHelper.appendSql(")");
                return null;
            }

            case 8: {
                SyncHelper aSyncHelper = (SyncHelper) o;

                aSyncHelper.appendSql(" WHERE (account = ?");
                aSyncHelper.addArg(TokenTable.selectionArgs((String) this.target));
                aSyncHelper.appendSql(")");
                return null;
            }

            case 9: {
                List bundleList = (List) o;
                LoggerFactory logger = BundleMerger.logger;
                Intent intent2 = (Intent) this.target;

                // Null bundles are skipped. A later bundle overwrites keys set by an earlier one,
                // and the same intent is returned with the extras added.
                for (Object element : bundleList) {
                    Bundle bundle = (Bundle) element;
                    if (bundle != null) {
                        intent2.putExtras(bundle);
                    }
                }
                return intent2;
            }

            case 10: {
                BatchResult result = (BatchResult)o;
                Batch batch;

                // A usable result yields its batch, or the default batch when it has none.
                // Otherwise the tracker is reset and an empty value is returned.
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

            case 11: {
                Object otherObject2MB = this.target;
                return ((Invoker) otherObject2MB).invoke(o);
            }

            case 12: {
                Object otherObject2MB = this.target;
                return ((Invoker) otherObject2MB).invoke(o);
            }

            case 13: {
                int gMLFunctorLocal = InvokerSupport.FLAG;
                Object otherObject2MB = this.target;
                return ((Invoker) otherObject2MB).invoke(o);
            }

            case 14: {
                String clRequest = (String) o;

                try {
                    String s = "/system/bin/trigger_perfetto";
                    // The request is passed as one process argument, with no shell involved.
                    return new ProcessBuilder(s, clRequest).start();
                } catch (IOException e) {
                    ((TraceTrigger) this.target).failed = true;
                    return null;
                }
            }

            case 15: {
                TaskResult taskResult = (TaskResult) o;

                OptInResponse response = (OptInResponse)taskResult.value;
                UsageReportingOptInOptions urOOptions = response.options;
                Checks.checkNotNull(urOOptions);

                int tag = urOOptions.a;
                boolean availability;
                // Only tags 1 and 3 count as available. The stored flag and the return value
                // always agree.
                if (tag != 1 && tag != 3) {
                    availability = false;
                } else {
                    availability = true;
                }
                Object bezResult = this.target;
                Boolean newPref = availability;

                ((UsageState)bezResult).enabled.set(newPref);
                return newPref;
            }

            case 16: {
                String processName = (String) o;
                ProcessRegistry impl = (ProcessRegistry) this.target;

                // Returns null when no process is registered under that name.
                ProcessHandle tmp = (ProcessHandle)((ConcurrentMap)impl.processes).get(processName);
                return tmp;
            }

            case 17: {
                SharedSnapshot gMLDisk = (SharedSnapshot) o;
                int i = SnapshotFiles.FLAG;

                MessageBuilder builder = SharedSnapshot.DEFAULT_INSTANCE.newBuilder();

                // Rebuilds the snapshot without the target name. An owner equal to it is left
                // unset, and it is filtered out of every name list. Keys are kept, even when an
                // entry ends up empty.
                for (Iterator it = Collections.unmodifiableMap(gMLDisk.entries).entrySet().iterator(); it.hasNext(); ) {
                    Object removed = this.target;
                    Map.Entry mapField = (Map.Entry)it.next();
                    SnapshotEntry tmp = (SnapshotEntry)mapField.getValue();
                    MessageBuilder tmpB = SnapshotEntry.DEFAULT_INSTANCE.newBuilder();
                    if (!tmp.owner.equals(removed)) {
                        String tmpProctype = tmp.owner;
                        if (!tmpB.instance.isMutable()) {
                            tmpB.copyOnWrite();
                        }
                        SnapshotEntry tmpIntroscopeField = (SnapshotEntry)tmpB.instance;
                        tmpProctype.getClass();
                        tmpIntroscopeField.bitField0 |= 1;
                        tmpIntroscopeField.owner = tmpProctype;
                    }

                    for (String str2 : (Iterable<String>)tmp.names) {
                        if (!str2.equals(removed)) {
                            ((SnapshotEntry) tmpB.instance).names.add(str2);
                        }
                    }
                    String name2 = (String)mapField.getKey();
                    SnapshotEntry tmpFinal = (SnapshotEntry)tmpB.build();
                    ((SharedSnapshot) builder.instance).entries.put(name2, tmpFinal);
                }
                return (SharedSnapshot)builder.build();
            }

            case 18: {
                SharedSnapshot msg = (SharedSnapshot) o;
                int i = SnapshotFiles.FLAG;
                SnapshotEntry a2q = SnapshotEntry.DEFAULT_INSTANCE;
                Map tmpMap = msg.entries;
                Object a2str = this.target;

                // A missing key reads from the default entry instead of null.
                if (tmpMap.containsKey(a2str)) {
                    a2q = (SnapshotEntry)tmpMap.get(a2str);
                }

                SnapshotEntry tmpFinal = a2q;
                return tmpFinal.names;
            }

            case 19: {
                SharedSnapshot msg = (SharedSnapshot) o;
                int i = SnapshotFiles.FLAG;
                Object a2str = this.target;
                SnapshotEntry a2q = SnapshotEntry.DEFAULT_INSTANCE;
                // A null name fails here, before the map lookup.
                a2str.getClass();
                Map tmpMap = msg.entries;

                if (tmpMap.containsKey(a2str)) {
                    a2q = (SnapshotEntry)tmpMap.get(a2str);
                }

                SnapshotEntry tmpFinal = a2q;
                return tmpFinal.owner;
            }

            default:
                SnapshotUpdate logEvent = (SnapshotUpdate) o;
                WriteOption concurrentEntry2 = new WriteOption();
                StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
                StrictMode.ThreadPolicy policyB = new StrictMode.ThreadPolicy.Builder(policy).permitDiskWrites().build();
                // Disk writes are allowed only for this block. The earlier policy is restored in
                // finally, even when a write fails.
                StrictMode.setThreadPolicy(policyB);

                try {
                    StorageSync registryInstance = (StorageSync) this.target;

                    // Each in-memory field is updated only after its file write succeeds and under
                    // the same lock, so readers holding that lock see the two agree.
                    synchronized (StorageSync.PRIMARY_LOCK) {
                        FileStorage snapshotter = (FileStorage) registryInstance.storageProvider.getValue();
                        Uri snapBindingsOrd = registryInstance.primaryUri;
                        PrimaryData tmpVar2 = logEvent.primary;
                        if (tmpVar2 == null) {
                            tmpVar2 = PrimaryData.DEFAULT_INSTANCE;
                        }

                        WriteSpec tmpFourtyEight48 = new WriteSpec(tmpVar2);
                        // Both writes share the same write option.
                        tmpFourtyEight48.options = new WriteOption[]{concurrentEntry2};
                        snapshotter.write(snapBindingsOrd, tmpFourtyEight48);

                        PrimaryData tmpVar3 = logEvent.primary;
                        if (tmpVar3 == null) {
                            tmpVar3 = PrimaryData.DEFAULT_INSTANCE;
                        }
                        registryInstance.primary = tmpVar3;
                    }

                    synchronized(StorageSync.SECONDARY_LOCK) {
                        FileStorage snapshotterFinal = (FileStorage)registryInstance.storageProvider.getValue();
                        Uri snapCacheMacroOrdReportDist = registryInstance.secondaryUri;

                        SecondaryData tmp3 = logEvent.secondary;
                        if (tmp3 == null) {
                            tmp3 = SecondaryData.DEFAULT_INSTANCE;
                        }

                        WriteSpec tmp4 = new WriteSpec(tmp3);
                        tmp4.options = new WriteOption[]{concurrentEntry2};
                        snapshotterFinal.write(snapCacheMacroOrdReportDist, tmp4);

                        SecondaryData tmp7 = logEvent.secondary;
                        if (tmp7 == null) {
                            tmp7 = SecondaryData.DEFAULT_INSTANCE;
                        }
                        registryInstance.secondary = tmp7;
                    }
                }
                catch(IOException e) {
                    // A failed primary write skips the secondary write, and the failure surfaces
                    // unchecked.
                    throw new RuntimeException(e);
                }
                finally {
                    StrictMode.setThreadPolicy(policy);
                }
                return null;
        }
    }

}

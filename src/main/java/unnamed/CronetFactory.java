/*
 * A single Provider whose get() performs one of several unrelated constructions, chosen by the
 * kind code fixed at construction, casting the two stored objects to whatever that branch expects.
 * Depending on kind it builds a Cronet engine from a configuration serialized on the Dart side,
 * creates services or a launcher from a context and executor, prepares a trace file, submits a
 * task, uploads bytes, or looks up a set in a shared concurrent map. Nothing is cached between
 * calls.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.chromium.net.ExperimentalCronetEngine;

public final class CronetFactory implements Provider {
    /**
     * Selects the branch in get(): values 0 to 8 each have their own case, and any other value
     * falls to the name-keyed lookup in default. The types that first and second must hold depend
     * entirely on this value, and a mismatch surfaces as a ClassCastException inside get().
     */
    private final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the pair in first, second order; the four-argument constructor takes them in the
     * reverse order.
     */
    public CronetFactory(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 7:
                // Kind 7: first is a QueryArgs whose uploader is a StreamzUploader, and second is
                // the payload. The payload is copied to a byte array and the uploader's result is
                // returned unchanged.
                byte[] bytes = ((ProtoByteString) this.second).toByteArray();
                StreamzUploader streamzUploader = (StreamzUploader) ((QueryArgs) this.first).uploader;
                return streamzUploader.upload(bytes);
            case 8:
                ProfilerHolder profiler = (ProfilerHolder) this.second;
                ConfigKeys configKeys = (ConfigKeys) this.first;
                // Kind 8 looks up by the combined primary and secondary key. A missing key yields
                // FrozenSet.EMPTY instead of null.
                CacheKey key = new CacheKey(configKeys.primaryKey, configKeys.secondaryKey);
                Set set = (Set) ((ConcurrentMap) profiler.service.entriesByKey).get(key);
                return set == null ? FrozenSet.EMPTY : set;
            case 2:
                // Kind 2: first is the context and second is the connection source.
                Context context = (Context) this.first;
                ConnectionSource source = (ConnectionSource) this.second;
                return new ConnectionFactory(context, source);
            case 0:
                ListeningExecutor taskExecutor = (ListeningExecutor) this.first;
                Object task = this.second;
                // Throws NullPointerException here if the task is null, before anything is
                // submitted.
                task.getClass();
                ObjectRunnable objectRunnable = new ObjectRunnable(task, 6);
                return taskExecutor.submit(objectRunnable);
            case 5:
                Context context2 = (Context) this.first;
                // Kind 5: second is used only as a lock, so concurrent calls sharing it prepare
                // the trace file one at a time.
                synchronized (this.second) {
                    String b = ProcessNameUtil.getProcessName();
                    StringBuilder sb = new StringBuilder(b);
                    sb.append(".trace");
                    // For a process named p, the trace file is called p.trace. The directory name
                    // is built from the same process name and the profiling prefix.
                    String sb2 = sb.toString();
                    String name = "primes_profiling_";
                    String concat = WireFormatHelper.concat(b, name);
                    File filesDir = context2.getFilesDir();
                    File file = new File(filesDir, concat);
                    // exists() lets a later call reuse a directory made earlier. If the directory
                    // is absent and mkdir fails, the Absent branch below is taken.
                    if (file.exists() || file.mkdir()) {
                        File file2 = new File(file, sb2);
                        // The file is scheduled for removal at JVM exit, and any leftover from an
                        // earlier run is deleted now, before the path is handed back.
                        file2.deleteOnExit();
                        try {
                            if (file2.exists()) {
                                file2.delete();
                            }
                        } catch (RuntimeException e) {
                            LoggerFactory.logWithCause(CpuProfilingLogger.logger.atSevere(), "Exception when clearing trace file.", "com/google/android/libraries/performance/primes/metrics/cpuprofiling/CpuProfilingService", "clearFileAndSwallowResultingExceptions", '\u0170', "CpuProfilingService.java", e);
                        }
                        return Result.of(file2);
                    }
                    ((LoggingApi) ((LoggingApi) CpuProfilingLogger.logger.atSevere()).withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/cpuprofiling/CpuProfilingService", "<init>", 117, "CpuProfilingService.java")).log("Could not create directory");
                    return Absent.INSTANCE;
                }
            case 1:
                // Kind 1: first is the plugin supplying the context, and second is the Dart method
                // call whose proto_payload argument carries the serialized engine configuration.
                CronetPlugin cronetPluginBase = (CronetPlugin) this.first;
                ExperimentalCronetEngine.Builder builder = new ExperimentalCronetEngine.Builder(cronetPluginBase.context);
                MethodCall methodCall = (MethodCall) this.second;
                try {
                    byte[] payload = (byte[]) methodCall.argument("proto_payload");
                    // Parses the whole array from offset 0, then rejects a message that is missing
                    // required fields. Either failure is treated as a bad message from Dart and
                    // becomes the AssertionError below.
                    CronetProtoConfig cronetProtoConfig = (CronetProtoConfig) MessageBuilderBase.parsePartialFrom(CronetProtoConfig.DEFAULT_INSTANCE, payload, 0, payload.length, ExtensionRegistryLite.getEmptyRegistry());
                    MessageBuilderBase.checkInitialized(cronetProtoConfig);
                    builder.enableQuic(cronetProtoConfig.enableQuic);
                    for (PublicKeyPinProto publicKeyPinProto : cronetProtoConfig.publicKeyPins) {
                        // Each pin entry gets its own set of hash bytes. Its expiration is given
                        // in epoch milliseconds and converted to a Date before being logged and
                        // added.
                        FrozenSet.Builder pinSetBuilder = new FrozenSet.Builder();
                        Iterator it = publicKeyPinProto.pinHashes.iterator();
                        while (it.hasNext()) {
                            pinSetBuilder.add(((ProtoByteString) it.next()).toByteArray());
                        }
                        String str = publicKeyPinProto.hostname;
                        boolean z = publicKeyPinProto.includeSubdomains;
                        long j = publicKeyPinProto.expirationMillis;
                        Date date = new Date(j);
                        ((LoggingApi) ((LoggingApi) CronetPlugin.LOGGER.atWarning()).withInjectedLogSite("com/google/android/flutter/plugins/cronet/AbstractCronetListener", "withKeyPinningOptions", 309, "AbstractCronetListener.java")).log("Adding public key pin: hostname=%s, shouldIncludeSubdomains=%s, expirationDate=%s", str, z, date);
                        builder.addPublicKeyPins(str, pinSetBuilder.build(), z, date);
                    }
                    for (QuicHintProto quicHintProto : cronetProtoConfig.quicHints) {
                        // Each hint pairs a host and port with the alternate port to use for QUIC.
                        builder.addQuicHint(quicHintProto.host, quicHintProto.port, quicHintProto.alternatePort);
                    }
                    // The engine is built only after QUIC, every pin and every hint have been
                    // applied to the builder.
                    return builder.build();
                } catch (InvalidProtocolBufferException e2) {
                    throw new AssertionError("Unexpected message received from Dart.", e2);
                }
            case 3:
                Context context3 = (Context) this.first;
                // Kind 3: first is the context and second is the scheduled executor. The sync
                // arguments use a fixed name.
                QueryArgs argsForSync = new QueryArgs(context3, "STREAMZ_ONEGOOGLE_ANDROID");
                Object context4 = this.first;
                // The Application is passed only when the context is one; otherwise the service
                // receives null.
                Application application = context4 instanceof Application ? (Application) context4 : null;
                return new ExecutorCronetService((ScheduledExecutorService) this.second, argsForSync, application);
            case 4:
                // Kind 4: second supplies the context and executor, and first supplies the sync
                // helper. The application context is used instead of the context as given.
                ApplicationBindings bindings = (ApplicationBindings) this.second;
                Context applicationContext = bindings.context.getApplicationContext();
                ExecutorService executorService = bindings.executor;
                // These getClass calls throw NullPointerException early if the context or the
                // executor is missing.
                applicationContext.getClass();
                executorService.getClass();
                ClientConfigBuilder clientConfigBuilder = new ClientConfigBuilder();
                // This fixed client application ID is carried into every manager built from
                // clientConfig.
                clientConfigBuilder.clientApplicationId = 641;
                Checks.checkArgument(true, "Must provide valid client application ID!");
                ClientAppConfig clientConfig = new ClientAppConfig(clientConfigBuilder);
                ApiKeyHolder apiKeyHolder = ClientDefaults.API_KEY_HOLDER;
                ClockSource clockSource = ClockSource.INSTANCE;
                ConfigManager configManager = new ConfigManager(applicationContext, apiKeyHolder, clientConfig, clockSource);
                FlagsManager flagsManager = new FlagsManager(applicationContext, clientConfig);
                new ConfigManager(applicationContext, apiKeyHolder, clientConfig, clockSource);
                SchedulerHelper schedulerHelper = new SchedulerHelper(applicationContext, executorService);
                DefaultClock defaultClock = DefaultClock.INSTANCE;
                ServiceFactory serviceFactory = new ServiceFactory(applicationContext, configManager, flagsManager, schedulerHelper, defaultClock);
                String packageName = applicationContext.getPackageName();
                SyncHelper syncHelper = (SyncHelper) this.first;
                return new ServiceLauncher(serviceFactory, 2, syncHelper, packageName);
            case 6:
                // Kind 6: second provides a ConfigValue whose float is read on each call and
                // handed to the loader held in first.
                Provider factoryProvider = (Provider) this.second;
                int i = ConfigConstants.DEFAULT_ID;
                float f = ((ConfigValue) factoryProvider.get()).value;
                return ((ValueLoader) this.first).load(f);
            default:
                // Default looks up by primary key alone in the name-keyed map, again returning
                // FrozenSet.EMPTY when nothing is stored.
                ProfilerHolder profilerHolder = (ProfilerHolder) this.second;
                Set set2 = (Set) ((ConcurrentMap) profilerHolder.service.entriesByName).get(((ConfigKeys) this.first).primaryKey);
                return set2 == null ? FrozenSet.EMPTY : set2;
        }
    }

    /**
     * Takes second before first, the reverse of the three-argument constructor. Arguments are
     * stored by position, so swapping them at a call site puts each value in the other field.
     */
    public CronetFactory(Object second, Object first, int kind, byte[] unused) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}

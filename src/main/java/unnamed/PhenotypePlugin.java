/*
 * Flutter plugin that links the "plugins.flutter.io/phenotype" method channel to the Play services
 * Phenotype API. onMethodCall dispatches on the method name, builds a PhenotypeApiClient from the
 * attached context, and sends the request as a Task. A completion listener on the background
 * executor then answers the Flutter Result. Sync registration either commits the fetched
 * configurations, through a snapshot fetch and FileOverridesCallback, or returns them uncommitted.
 * updateConfig prefers a cached future from the static CACHE, keyed by ConfigurationIdentifier,
 * and falls back to a fresh fetch. The context exists only between attach and detach.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.phenotype.Configuration;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.Flag;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PhenotypePlugin implements MethodCallHandler, FlutterPlugin {

    public static final LoggerFactory LOGGER = LoggerFactory.getLogger("com/google/android/flutter/plugins/phenotype/PhenotypeListener");

    /**
     * Every Task listener and future callback in this class is dispatched on this executor.
     */
    private final Executor executor = new UnownedExecutorService(PluginExecutors.BACKGROUND_EXECUTOR);
    /**
     * Guards the lazy load of client in ensureClient.
     */
    public final Object lock = new Object();
    protected Context context;
    /**
     * Stays null until ensureClient first runs, which happens on register or registerSync.
     */
    public Result client = null;
    private MethodChannel channel;
    /**
     * Static, so shared by every plugin instance. Its entries map holds futures keyed by
     * ConfigurationIdentifier, and updateConfig takes each one out after use.
     */
    protected static final ConfigurationCache CACHE = new ConfigurationCache((byte[]) null);

    /**
     * Create a map representation of the given Configurations object.
     */
    static Map createConfigurationsMap(Configurations configurations) {
        // The result holds snapshotToken, serverToken, isDelta, flags (name to typed value across
        // all configurations) and deletedFlags (names gathered from every configuration, in
        // order).
        Map map = new HashMap();
        map.put("snapshotToken", configurations.snapshotToken);
        map.put("serverToken", configurations.serverToken);
        map.put("isDelta", configurations.isDelta);

        List deletedFlags = new ArrayList();
        Map flags = new HashMap();
        for (Configuration configuration : configurations.configurations) {
            for (Flag flag : configuration.flags) {
                Object value = null;
                // The flag type picks the getter: 1 long, 2 boolean, 3 double, 4 string, 5 bytes.
                // Any other type is logged as severe and stored as null, so its name still appears
                // in flags.
                switch (flag.flagType) {
                    case 1:
                        value = flag.getLong();
                        break;
                    case 2:
                        value = flag.getBoolean();
                        break;
                    case 3:
                        value = flag.getDouble();
                        break;
                    case 4:
                        value = flag.getString();
                        break;
                    case 5:
                        value = flag.getBytesValue();
                        break;
                    default:
                        LOGGER.atSevere()
                                .withInjectedLogSite("com/google/android/flutter/plugins/phenotype/PhenotypeListener", "createConfigurationsMap", 471, "PhenotypeListener.java")
                                .log("Unknown flag value type: %d", flag.flagType);
                }

                // If two configurations carry the same flag name, the later value overwrites the
                // earlier one.
                flags.put(flag.name, value);
            }

            for (String flag : configuration.deletedFlags) {
                deletedFlags.add(flag);
            }

            // deletedFlags is put only inside this loop, so with zero configurations the key is
            // absent rather than an empty list.
            map.put("deletedFlags", deletedFlags);
        }

        map.put("flags", flags);

        return map;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        switch (methodCall.method) {
            case "register": {
                String packageName = methodCall.argument("package");
                //noinspection ConstantConditions
                int appVersion = (Integer) methodCall.argument("appVersion");
                // srcs must be present, because toArray on a null list throws before any request
                // is sent. A missing appVersion likewise fails when it is unboxed.
                List sources = methodCall.argument("srcs");
                byte[] experimentTokens = methodCall.argument("appParams");

                // The first register call loads client before the request goes out.
                ensureClient();
                new PhenotypeApiClient(this.context).register(
                        packageName, appVersion, (String[]) sources.toArray(new String[0]),
                        experimentTokens).addOnCompleteListener(executor, new ResultCallback2(result, 0));
                return;
            }
            case "unregister": {
                String packageName = methodCall.argument("package");
                PhenotypeApiClient apiClient = new PhenotypeApiClient(this.context);
                RequestBuilder builder = new RequestBuilder();
                builder.request = new PackageRequest(packageName, 11);
                apiClient.execute(builder.build())
                        .addOnCompleteListener(executor, new ResultCallback2(result, 1));
                return;
            }
            case "setExternalExperimentIds": {
                List experimentIds = methodCall.argument("experimentIds");
                String namespace = methodCall.argument("namespace");
                String logSource = methodCall.argument("logSourceStr");
                PhenotypeApiClient apiClient = new PhenotypeApiClient(this.context);
                // The experiment ids arrive as a list and are converted to int[] before the
                // request is built.
                int[] ids = SdkUtils.toIntArray(experimentIds);
                RequestBuilder builder = new RequestBuilder();
                builder.request = new PhenotypeRequest(namespace, logSource, ids, 2);
                apiClient.execute(builder.build()).addOnCompleteListener(
                        executor, new ResultCallback2(result, 2));
                return;
            }
            case "setFlagOverride": {
                String packageName = methodCall.argument("package");
                // The channel's userId argument goes into the request as packageVersionTag.
                String packageVersionTag = methodCall.argument("userId");
                String flagName = methodCall.argument("flagName");
                int flagType = (Integer) methodCall.argument("flagType");
                String flagValue = methodCall.argument("flagValue");

                PhenotypeApiClient apiClient = new PhenotypeApiClient(this.context);
                Flag[] flags = new Flag[]{new Flag(flagName, flagValue, flagType)};
                Task task;
                // Play services below the required version cannot take flag overrides
                if (!apiClient.hasMinimumApkVersion(10400000)) {
                    // Too old a Play services version still yields a task, so the result completes
                    // through the same listener as the supported path.
                    task = PhenotypeApiClient.unsupportedApiTask();
                } else {
                    RequestBuilder builder = new RequestBuilder();
                    builder.request = new PhenotypeRequest(packageName, packageVersionTag, flags, 1);
                    task = apiClient.execute(builder.build());
                }
                task.addOnCompleteListener(executor, new ResultCallback2(result, 3));
                return;
            }
            case "registerSync": {
                String packageName = methodCall.argument("package");
                // Here the callback commits: commit fetches the snapshot for the received token
                // before the result is answered.
                registerSync(result, packageName, methodCall.argument("appVersion"),
                        methodCall.argument("srcs"), methodCall.argument("appParams"),
                        methodCall.argument("userId"), methodCall.argument("snapshotToken"),
                        methodCall.argument("timeOutMS"),
                        (configurations) -> commit(result, packageName, configurations));
                return;
            }
            case "registerSyncWithoutCommitting": {
                // Same request as registerSync, but ConfigurationsResultListener passes the
                // configurations back without committing.
                registerSync(result, methodCall.argument("package"), methodCall.argument(
                        "appVersion"), methodCall.argument("srcs"),
                        methodCall.argument("appParams"), methodCall.argument("userId"),
                        methodCall.argument("snapshotToken"), methodCall.argument("timeOutMS"),
                        new ConfigurationsResultListener(result));
                return;
            }
            case "commitConfig": {
                String snapshotToken = (String) methodCall.argument("snapshotToken");
                // Committing only fetches the snapshot for the given token. The configurations map
                // is not built here.
                fetchSnapshot(snapshotToken).addOnCompleteListener(
                        executor, new ResultCallback2(result, 4));
                return;
            }
            case "updateConfig": {
                String packageName = methodCall.argument("package");
                String userId = methodCall.argument("userId");
                String snapshotToken = methodCall.argument("snapshotToken");
                Object cache = CACHE.entries;
                // A fresh ConfigurationIdentifier finds the cached entry because equality compares
                // field values, not identity.
                ListenableFuture cached = (ListenableFuture) ((Map) cache).get(
                        new ConfigurationIdentifier(packageName, userId));
                // The cache is used only when an entry exists and the snapshot token is valid.
                // Otherwise the configurations are fetched directly.
                if (cached == null || !Strings.isValidSnapshot(
                        snapshotToken)) {
                    retrieveConfigurations(result, packageName, userId, snapshotToken);
                    return;
                } else {
                    PhenotypeFallbackCallback fallbackCallback =
                            new PhenotypeFallbackCallback(this, result,
                                    packageName, userId, snapshotToken);
                    // The fallback answers with the cached map on success and fetches again on
                    // failure. The entry is removed right after, so each cached future serves a
                    // single updateConfig call.
                    SdkUtils.addCallback(cached, fallbackCallback, this.executor);
                    ((Map) cache).remove(new ConfigurationIdentifier(packageName,
                            userId));
                    return;
                }
            }
            default:
                // Any unknown method name is reported back as not implemented.
                result.notImplemented();
        }
    }

    private void ensureClient() {
        // Calls arrive on a background task queue, so the lock keeps two callers from both seeing
        // null and loading twice.
        synchronized (this.lock) {
            if (this.client == null) {
                this.client = ComponentHelper.loadHermeticOverrides(this.context);
            }

        }
    }

    /**
     * Registers your module's configs for syncing.
     */
    private void registerSync(MethodChannel.Result result,
                              String packageName, Integer appVersion,
                              List src, byte[] experimentTokens,
                              String userId, String snapshot, Integer timeout,
                              final ConfigurationsCallback callback) {

        ensureClient();

        PhenotypeApiClient phenotypeClient = new PhenotypeApiClient(context);

        // Unboxing here throws NullPointerException for a null appVersion, and a null src list
        // fails at toArray.
        int intVersion = appVersion;
        String[] srcArr = (String[]) src.toArray(new String[0]);
        byte[] experimentTokensByteArr = experimentTokens;

        // Snapshot and user id are normalized the same way as in retrieveConfigurations, so both
        // paths send matching request values.
        String normalizedSnapshot = Strings.normalizeSnapshot(snapshot);
        String normalizedUserId = Strings.normalizeUserId(userId);

        RequestBuilder builder = new RequestBuilder();
        builder.request = new SyncRequest(
                packageName, intVersion, srcArr, experimentTokensByteArr,
                normalizedUserId, normalizedSnapshot);

        Task task = phenotypeClient.execute(builder.build());
        // A timeout applies only when it is positive. Null or 0 leaves the task unbounded, while
        // 5000 makes the task fail if it has not finished within 5000 ms.
        if (timeout != null && timeout > 0) {
            task = Tasks.withTimeout(task, timeout, TimeUnit.MILLISECONDS);
        }

        // RegisterSyncListener gets both the callback and the result, and hands successful
        // configurations to the callback.
        task.addOnCompleteListener(executor, new RegisterSyncListener(callback, result, 1));
    }

    /**
     * Shared by commitConfig and commit, and each call creates a new API client.
     */
    protected final Task fetchSnapshot(String snapshotToken) {
        return new PhenotypeApiClient(this.context).getSnapshot(snapshotToken);
    }

    public final void commit(MethodChannel.Result result, String packageName,
                             Configurations configurations) {
        // The map is built before the context check, and later it reaches FileOverridesCallback
        // along with the package name and the result.
        Map config = createConfigurationsMap(configurations);
        // Once detached, context is null; the method returns after a warning and sends no reply on
        // result.
        if (context == null) {
            LOGGER.atWarning()
                    .withInjectedLogSite("com/google/android/flutter/plugins/phenotype/PhenotypeListener", "commit", 322, "PhenotypeListener.java")
                    .log("Phenotype commit while the plugin was detached. Ignoring.");
            return;
        }
        this.fetchSnapshot(configurations.snapshotToken).addOnCompleteListener(this.executor, new FileOverridesCallback(this, config, packageName, result));
    }

    public final void retrieveConfigurations(MethodChannel.Result result,
                                             String packageName,
                                             String userId, String snapshotToken) {
        PhenotypeApiClient phenotypeClient = new PhenotypeApiClient(context);
        Task task = phenotypeClient.fetchConfigurations(packageName, Strings.normalizeUserId(userId), Strings.normalizeSnapshot(snapshotToken));

        // RetrieveListener answers result with the fetched configurations for this package.
        RetrieveListener retrieveListener = new RetrieveListener(this, result, packageName, 1);
        task.addOnCompleteListener(executor, retrieveListener);
    }

    @Override
    public final void onAttachedToEngine(final FlutterPluginBinding binding) {
        final BinaryMessenger messenger = binding.getBinaryMessenger();
        // With a background task queue, onMethodCall runs off the platform thread, which is why
        // ensureClient locks.
        final BinaryMessenger.TaskQueue taskQueue = messenger.makeBackgroundTaskQueue();

        this.channel = new MethodChannel(messenger, "plugins.flutter.io/phenotype", StandardMethodCodec.INSTANCE, taskQueue);
        this.channel.setMethodCallHandler(this);
        // The application context is kept, and every PhenotypeApiClient here is created from it.
        this.context = binding.getApplicationContext();
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Clearing the handler stops new calls. Tasks already pending can still complete, which is
        // why commit checks context for null.
        this.channel.setMethodCallHandler(null);
        this.channel = null;
        this.context = null;
    }
}

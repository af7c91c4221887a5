/*
 * Bridges a Flutter method channel to native metric recording. onAttachedToEngine registers this
 * object as the channel's handler, and onMethodCall dispatches each call by its method name. Most
 * recording calls turn a label into a ChannelEvent through recordWithLabel and pass it to a task
 * object. Other calls update shared state: the account provider, StartupTimestamps, the metric
 * extension store or the interactive timer. Protobuf arguments arrive as byte arrays and are
 * parsed before use. The activity and application fields are null before and after their matching
 * attach callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.StrictMode;
import android.os.SystemClock;
import android.os.Trace;
import android.system.Os;
import android.system.OsConstants;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Flutter plugin that forwards Primes metric calls from Dart to the native Primes library. */
class PrimesPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    /**
     * Shared with the set_account case, which replaces its accountName; getFuture on the same
     * object then reads the new value.
     */
    final AccountNameProvider accountProvider;
    public final FlutterJankMetricHolder jankMetricService;
    /**
     * Built once in the constructor from the given events and never reassigned; recordWithLabel
     * looks events up in it by label string.
     */
    private final FrozenMap noPiiLabels;
    /**
     * Receives the parsed extension, or null, from the set_metric_extension_for_crash case.
     */
    private final MetricExtensionStore metricExtensionStore;
    /**
     * Created in onAttachedToEngine and set back to null in onDetachedFromEngine, after this
     * handler has been removed from it.
     */
    private MethodChannel methodChannel;

    /**
     * Set by the attach and reattach callbacks and cleared by both detach callbacks;
     * mark_app_interactive skips reportFullyDrawn while it is null.
     */
    private Activity activity;

    /**
     * Holds the engine binding's application context until engine detach; show_debug_panel passes
     * it on.
     */
    private Application application;

    public PrimesPlugin(
            AccountNameProvider accountProvider,
            FlutterJankMetricHolder jankMetricService,
            MetricExtensionStore metricExtensionStore,
            Set<ChannelEvent> set) {
        this.accountProvider = accountProvider;
        this.jankMetricService = jankMetricService;
        this.metricExtensionStore = metricExtensionStore;

        // Each event in the set is collected into the map builder through this mapper; the same
        // mapper class, built with other numbers, also serves as the task for the timer and memory
        // snapshot cases.
        NotificationChannelMapper labelMapper = new NotificationChannelMapper(4);
        this.noPiiLabels = set instanceof Collection
                ? CollectionUtils.collect(
                set.iterator(),
                labelMapper,
                new FrozenMap.Builder()
        )
                : CollectionUtils.collect(
                set.iterator(),
                labelMapper,
                new FrozenMap.Builder()
        );
    }

    private static final LoggerFactory LOG = LoggerFactory.getLogger(
            "com/google/android/flutter/plugins/primes/AbstractPrimesPlugin");

    /**
     * Returns the metric extension if it was provided as a parameter in {@code methodCall}. Returns
     * null otherwise.
     */
    public static MetricExtension parseMetricExtension(MethodCall methodCall) {
        // A missing argument gives null without logging, and callers treat that as having no
        // extension.
        byte[] blob = methodCall.<byte[]>argument("android_metrics_extension");
        if (blob == null) {
            return null;
        }

        try {
            ExtensionRegistryLite registry = ExtensionRegistryLite.getGeneratedRegistry();
            // The bytes are parsed partially with the generated extension registry, and
            // checkInitialized is applied to the result before it is cast and returned.
            MessageBuilderBase message = MessageBuilderBase.parsePartialFrom(
                    MetricExtension.DEFAULT_INSTANCE, blob, 0, blob.length, registry);
            MessageBuilderBase.checkInitialized(message);
            return (MetricExtension) message;
        } catch (InvalidProtocolBufferException e) {
            // A malformed blob only logs a warning and then gives null, the same as a missing
            // argument, so callers cannot tell the two apart.
            LoggingApi logBuilder = (LoggingApi) LOG.atWarning();
            ((LoggingApi) logBuilder.withInjectedLogSite("com/google/android/flutter/plugins/primes/AbstractPrimesPlugin", "getMetricExtension", 312, "AbstractPrimesPlugin.java"))
                    .log("Could not parse metric extension parameter. Ignoring.");
        }

        return null;
    }

    /**
     * Looks up the NoPII event for the given label and passes it to {@code callHandler}. Throws if
     * the label is null or is not in the NoPII labels.
     */
    private final void recordWithLabel(String label, Function callHandler) {
        // Example: a label found in noPiiLabels has its event passed to callHandler.apply; an
        // unknown label throws the missing-label error, and a null label throws the label-required
        // error. The handler does not run in either failure case.
        if (label != null) {
            ChannelEvent customEvent = (ChannelEvent) noPiiLabels.get(label);
            if (customEvent == null) {
                throw new IllegalArgumentException("Missing NoPII label");
            } else {
                callHandler.apply(customEvent);
                return;
            }
        }

        throw new IllegalArgumentException("no label provided for Primes event; label is required");
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The cast assumes the engine's application context is an Application instance.
        application = (Application) binding.getApplicationContext();
        // Dart code must use this exact channel name to reach onMethodCall.
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/primes");
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // A configuration change also clears the activity; onReattachedToActivityForConfigChanges
        // sets it again from the new binding.
        activity = null;
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        application = null;
        // The handler is removed before the field is cleared, so later messages on the channel no
        // longer reach this object.
        this.methodChannel.setMethodCallHandler(null);
        this.methodChannel = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Every incoming call is logged at info level with its method name before dispatch.
        LoggingApi logBuilder1 = (LoggingApi) LOG.atInfo();
        ((LoggingApi) logBuilder1.withInjectedLogSite("com/google/android/flutter/plugins/primes/AbstractPrimesPlugin", "onMethodCall", 85, "AbstractPrimesPlugin.java"))
                .log("received call for method '%s' in Primes plugin native code", call.method);

        // Every case that finishes normally replies exactly once through result. In the
        // single-label recording cases, an exception thrown by recordWithLabel leaves this method
        // before success is sent. Unknown names get notImplemented.
        switch (call.method) {
            case "set_account": {
                Object accountName = call.argument("accountName");
                // A null or missing accountName becomes absent, and AccountNameProvider.getFuture
                // then yields a null future instead of a name.
                this.accountProvider.accountName =
                        Result.fromNullable((String) accountName);
                result.success(null);
                return;
            }

            case "record_jank_metric": {
                // The blob is parsed before the label is checked, so a bad proto reports the parse
                // error even when the label is also invalid.
                byte[] blobByte = call.<byte[]>argument("jank_metric");

                JankStatsData jankMetric;
                try {
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getGeneratedRegistry();
                    MessageBuilderBase message = MessageBuilderBase.parsePartialFrom(
                            JankStatsData.DEFAULT_INSTANCE, blobByte, 0, blobByte.length, registry);
                    MessageBuilderBase.checkInitialized(message);
                    jankMetric = (JankStatsData) message;
                } catch (InvalidProtocolBufferException e) {
                    result.error("Unable to parse jank metric proto.", null, null);
                    return;
                }
                // JankMetricBuilder gets this plugin, the parsed metric and the call, and it runs
                // only after the label resolves to a known event.
                this.recordWithLabel(
                        call.<String>argument("label"),
                        new JankMetricBuilder(this, jankMetric, call)
                );

                result.success(null);
                return;
            }
            case "onStartupComplete": {
                // Completes the startup future with the timestamp map collected so far and replies
                // with that same map; once the future is done, onCustomStartupEvent stops adding
                // keys.
                StartupTimestamps timestamps = StartupTimestamps.INSTANCE;
                timestamps.startupFuture.set(Result.of(timestamps.timestamps));

                result.success(timestamps.timestamps);
                return;
            }

            case "recordDurationSinceProcessCreation": {
                MetricExtension metricExtension =
                        parseMetricExtension(call);

                // Captured before the start time is looked up, so the reported duration ends when
                // the handler began and not after a slow file read.
                long handlerTime = SystemClock.elapsedRealtime();
                Result processStartTime;
                // On API 24 and later the platform gives the process start time in elapsedRealtime
                // milliseconds; older versions parse /proc/self/stat once and cache the outcome.
                if (Build.VERSION.SDK_INT >= 24) {
                    processStartTime = Result.of(android.os.Process.getStartElapsedRealtime());
                } else {
                    // Null means not computed yet; an absent outcome is cached too, so this code
                    // does not retry a failed read in the same process.
                    processStartTime = ProcessStartTime.cachedStartTime;
                    if (processStartTime == null) {
                        // Clock ticks per second turn the tick count from the stat file into time;
                        // a value of zero or less makes the start time absent.
                        long clockTicksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);
                        Result ticksPerSecond = clockTicksPerSecond > 0L
                                ? Result.of(Long.valueOf(clockTicksPerSecond))
                                : Absent.INSTANCE;
                        if (!ticksPerSecond.isPresent()) {
                            processStartTime = Absent.INSTANCE;
                        } else {
                            // Read the process start time, in clock ticks, from /proc/self/stat.
                            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                            byte[] statBytes = new byte[440];
                            Result statBuffer;
                            readStat: {
                                int read;
                                try {
                                    try (FileInputStream stream = new FileInputStream(new File("/proc/self/stat"))) {
                                        read = stream.read(statBytes);
                                    }
                                } catch (IOException e) {
                                    statBuffer = Absent.INSTANCE;
                                    break readStat;
                                } finally {
                                    StrictMode.setThreadPolicy(policy);
                                }
                                // The buffer covers only the bytes that were actually read.
                                statBuffer = Result.of(ByteBuffer.wrap(statBytes, 0, read));
                            }
                            if (statBuffer.isPresent()) {
                                Object bufferObject = statBuffer.get();
                                long ticksPerSecondValue = (Long) ticksPerSecond.get();
                                Result startTicks;
                                parse: while (true) {
                                    ByteBuffer buffer = (ByteBuffer) bufferObject;
                                    // Each pass consumes one byte while looking for '('; once 17
                                    // or fewer bytes remain, the loop ends with an absent result.
                                    if (buffer.remaining() > 17) {
                                        // Advance to the '(' that opens the command name.
                                        if (buffer.get() != 40) {
                                            continue;
                                        }
                                        // Checks the next 17 bytes from the farthest one back
                                        // toward the nearest for ')', so the last ')' in that
                                        // window ends the name. That window stays inside the
                                        // buffer because more than 17 bytes remained before '('
                                        // was consumed. If no ')' is found, the result is absent.
                                        for (int offset = 16; offset >= 0; offset--) {
                                            if (buffer.get(buffer.position() + offset) == 41) {
                                                ((Buffer) buffer).position(buffer.position() + offset + 1);
                                                // After ')' the next byte must be a space, and both
                                                // skipFields calls must succeed before the number is
                                                // read; otherwise the result is absent.
                                                if (buffer.get() != 32
                                                        || !ProcessStartTime.skipFields(buffer, 1)
                                                        || !ProcessStartTime.skipFields(buffer, 18)) {
                                                    break;
                                                }
                                                // Reads decimal digits up to the next space, so the
                                                // bytes '1', '2', '3', ' ' give 123. A space before
                                                // any digit, a non-digit, the end of input, or a
                                                // value already above Long.MAX_VALUE / 10 makes the
                                                // result absent.
                                                long value = 0L;
                                                boolean digitsRead = false;
                                                while (buffer.hasRemaining()) {
                                                    int nextByte = buffer.get();
                                                    if (nextByte == 32) {
                                                        if (digitsRead) {
                                                            startTicks = Result.of(value);
                                                            break parse;
                                                        }
                                                        break;
                                                    }
                                                    if (nextByte < 48 || nextByte > 57 || value > 922337203685477580L) {
                                                        break;
                                                    }
                                                    nextByte -= 48;
                                                    value = value * 10L + nextByte;
                                                    digitsRead = true;
                                                }
                                                startTicks = Absent.INSTANCE;
                                                break parse;
                                            }
                                        }
                                    }
                                    startTicks = Absent.INSTANCE;
                                    break;
                                }
                                if (!startTicks.isPresent()) {
                                    processStartTime = Absent.INSTANCE;
                                } else {
                                    Long ticks = (Long) startTicks.get();
                                    // Multiplies up to milliseconds before dividing, so 12345
                                    // ticks at 100 per second give 12345000 / 100 = 123450 ms;
                                    // dividing first would drop the fraction of a second.
                                    processStartTime = Result.of(TimeUnit.SECONDS.toMillis(ticks) / ticksPerSecondValue);
                                }
                            } else {
                                processStartTime = Absent.INSTANCE;
                            }
                        }
                        ProcessStartTime.cachedStartTime = processStartTime;
                    }
                }

                // When the start time is unavailable, the call replies with an error and nothing
                // is recorded.
                if (!processStartTime.isPresent()) {
                    result.error(
                            "Unable to retrieve process creation time.", null, null);
                    return;
                }

                // The task gets the start time, the handler time and the optional extension, which
                // is null when the argument was missing or unparseable.
                recordWithLabel(
                        call.<String>argument("label"),
                        new PrimesMetricTask(processStartTime, handlerTime, metricExtension));

                // Replies with the milliseconds from process start to the moment the handler
                // began, for example 5000 - 1200 = 3800. The reply is sent only after the label
                // resolved.
                result.success(handlerTime - (Long) processStartTime.get());
                return;
            }

            case "start_latency_timer":
                // The four timer and snapshot cases differ only in the number given to the mapper
                // used as their task.
                this.recordWithLabel(call.<String>argument("label"), new NotificationChannelMapper(6));
                result.success(null);
                return;

            case "snapshot_memory":
                this.recordWithLabel(call.<String>argument("label"), new NotificationChannelMapper(5));
                result.success(null);
                return;

            case "stop_latency_timer":
                this.recordWithLabel(call.<String>argument("label"), new NotificationChannelMapper(7));
                result.success(null);
                return;

            case "cancel_latency_timer":
                this.recordWithLabel(call.<String>argument("label"), new NotificationChannelMapper(8));
                result.success(null);
                return;

            case "record_durations_method": {
                RecordDurations recordDurations;
                try {
                    // Here the whole argument payload is the serialized message rather than a
                    // named argument.
                    byte[] durationsByte = (byte[]) call.arguments();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getGeneratedRegistry();
                    MessageBuilderBase message = MessageBuilderBase.parsePartialFrom(
                            RecordDurations.DEFAULT_INSTANCE, durationsByte, 0, durationsByte.length, registry);
                    MessageBuilderBase.checkInitialized(message);
                    recordDurations = (RecordDurations) message;
                } catch (InvalidProtocolBufferException e) {
                    result.error(
                            "Unable to parse record duration proto.", null, null);
                    return;
                }

                RuntimeException resultToReport = null;
                // Entries are recorded independently, so one bad label does not stop the others;
                // the first failure is kept, and later ones are attached to it as suppressed
                // exceptions.
                for (DurationEntry durationEntry : (Iterable<DurationEntry>) recordDurations.durations) {
                    try {
                        // Entries without an extension fall back to the default instance rather
                        // than null.
                        this.recordWithLabel(
                                durationEntry.label,
                                new DurationRecord(
                                        durationEntry.first,
                                        durationEntry.second,
                                        durationEntry.metricExtension == null
                                                ? MetricExtension.DEFAULT_INSTANCE
                                                : durationEntry.metricExtension,
                                        1
                                )
                        );

                    } catch (RuntimeException e) {
                        if (resultToReport == null) {
                            resultToReport = e;
                        } else {
                            resultToReport.addSuppressed(e);
                        }
                        String message = "Unable to record metric";
                        // Each failure is also logged at severe level together with its cause.
                        LoggerFactory.logWithCause(
                                LOG.atSevere(),
                                message,
                                "com/google/android/flutter/plugins/primes/AbstractPrimesPlugin", "recordDurations", '\u00f2', "AbstractPrimesPlugin.java",
                                e
                        );
                    }
                }

                // Example: for entries A, B and C where B and C have unknown labels, A is recorded
                // and the error carries B's exception and message, with C's exception suppressed
                // on it.
                if (resultToReport != null) {
                    result.error("An error was encountered while processing the recorded durations", resultToReport.getMessage(), resultToReport);
                } else {
                    result.success(null);
                }

                return;
            }
            case "set_metric_extension_for_crash":
                // A call with the argument missing or unparseable stores null, which clears any
                // extension stored before.
                this.metricExtensionStore.metricExtension = parseMetricExtension(call);
                result.success(null);
                return;

            case "onCustomStartupEvent": {
                Number timestampId = call.<Number>argument("customTimestampIdentifier");
                StartupTimestamps startupTimestamps = StartupTimestamps.INSTANCE;
                // Number.intValue truncates fractions and narrows larger values to int before they
                // are used as the key.
                Integer timestampKey = timestampId.intValue();
                Long now = SystemClock.elapsedRealtime();
                // Keys are accepted only until onStartupComplete completes the future. putIfAbsent
                // keeps the first time recorded for a key, so two calls with identifier 3 keep the
                // earlier timestamp.
                if (!startupTimestamps.startupFuture.isDone()) {
                    startupTimestamps.timestamps.putIfAbsent(timestampKey, now);
                } else {
                    LoggingApi logBuilder = (LoggingApi) StartupTimestamps.LOG.atSevere();
                    ((LoggingApi) logBuilder.withInjectedLogSite("com/google/android/flutter/plugins/primes/CustomTimestampLogger", "onCustomStartupEvent", 57, "CustomTimestampLogger.java"))
                            .log("custom timestamps already set. Not setting for key: %s", timestampKey);
                }
                result.success(null);
                return;
            }
            case "mark_app_interactive": {
                InteractiveTimer timer = InteractiveTimer.INSTANCE;
                Activity flutterActivity = this.activity;
                // Only the first call while checks are enabled records a time point; later calls
                // find interactiveTime already set and just reply success.
                if (PrimesChecks.isEnabled() && timer.interactiveTime == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    timer.interactiveTime = new TimePoint(elapsedRealtime, uptimeMillis);
                    long interactiveElapsedRealtime = timer.interactiveTime.elapsedRealtime;
                    // On API 29 and later the counter is set to the time since process start and
                    // then reset to zero straight away.
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Emit the time to interactive as a trace counter, then reset the counter.
                        Trace.setCounter("Primes-tti-end-and-length-ms",
                                interactiveElapsedRealtime - android.os.Process.getStartElapsedRealtime());
                        Trace.setCounter("Primes-tti-end-and-length-ms", 0L);
                    }
                    if (flutterActivity != null) {
                        try {
                            flutterActivity.reportFullyDrawn();
                        } catch (RuntimeException e) {
                            // Reporting fully drawn is best effort.
                        }
                    }
                }

                result.success(null);
                return;
            }
            case "show_debug_panel":
                DebugPanel.show(this.application);
                result.success(null);
                return;
            default:
                result.notImplemented();
                return;
        }
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }
}

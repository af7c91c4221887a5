/*
 * Runs one of three jobs, chosen by the kind passed last to each constructor, using six fields
 * whose meaning changes with the job. Kind 0 builds an AuthRecord message from a name, a list, an
 * optional owner and a numeric code, and sends it on the plugin's message channel. Kind 1 gives
 * transition names to two lists of views in step. Any other kind runs a Runnable while holding a
 * wake lock and then reports finish through a callback. Each constructor fills one job's fields,
 * but nothing ties a constructor to its kind, so a mismatched pair fails at the casts in run().
 */
package unnamed;

import android.os.PowerManager;
import android.view.View;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

public final class ViewAndBroadcastRunnable implements Runnable {
    private final int kind;
    /**
     * Holds the numeric code for kind 0, the number of view pairs for kind 1, and an execution
     * number used only in log messages otherwise.
     */
    public final int count;
    public final Object payload;
    public final Object source;
    public final Object secondary;
    public final Object tertiary;

    public ViewAndBroadcastRunnable(PushMessagingPlugin pushMessagingPlugin, String str, OwnerInfo ownerInfo, List list, int i, int i2) {
        this.kind = i2;
        this.source = pushMessagingPlugin;
        this.payload = str;
        this.secondary = ownerInfo;
        this.tertiary = list;
        this.count = i;
    }

    public ViewAndBroadcastRunnable(int i, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, int i2) {
        this.kind = i2;
        this.count = i;
        this.payload = arrayList;
        this.source = arrayList2;
        this.tertiary = arrayList3;
        this.secondary = arrayList4;
    }

    public ViewAndBroadcastRunnable(int i, PowerManager.WakeLock wakeLock, TimeoutPolicy timeoutPolicy, Runnable runnable, ExecutionCallback executionCallback, int i2) {
        this.kind = i2;
        this.count = i;
        this.source = wakeLock;
        this.secondary = timeoutPolicy;
        this.tertiary = runnable;
        this.payload = executionCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    BasicMessageChannel channel = ((PushMessagingPlugin) this.source).messageChannel;
                    // A count of 0 is rejected with throw null. Otherwise b = count - 1 picks i2:
                    // b = 0 gives 2, b = 1 gives 3, b = 3 gives 4, b = 4 gives 5, and b = 2 or
                    // above 4 gives 1. The record stores i2 - 1, so a count of 4 stores 3.
                    int i = this.count;
                    int i2;
                    if (i != 0) {
                        int b = i - 1;
                        if (b != 0) {
                            i2 = 3;
                            if (b != 1) {
                                if (b != 3) {
                                    if (b != 4) {
                                        i2 = 1;
                                    } else {
                                        i2 = 5;
                                    }
                                } else {
                                    i2 = 4;
                                }
                            }
                        } else {
                            i2 = 2;
                        }
                        String str = (String) this.payload;
                        MessageBuilder newBuilder = AuthRecord.DEFAULT_INSTANCE.newBuilder();
                        // Before each write, the builder checks that its instance is still mutable
                        // and calls copyOnWrite if it is not.
                        if (!newBuilder.instance.isMutable()) {
                            newBuilder.copyOnWrite();
                        }
                        MessageBuilderBase messageBuilderBase = newBuilder.instance;
                        AuthRecord authRecord = (AuthRecord) messageBuilderBase;
                        // type gains bit 1 together with name, bit 4 together with count below,
                        // and bit 2 only when a label is written.
                        authRecord.type |= 1;
                        authRecord.name = str;
                        if (!messageBuilderBase.isMutable()) {
                            newBuilder.copyOnWrite();
                        }
                        AuthRecord authRecord2 = (AuthRecord) newBuilder.instance;
                        ProtoList protobufList = authRecord2.items;
                        // An unmodifiable items list is replaced by a mutable copy before addAll.
                        if (!protobufList.isModifiable()) {
                            authRecord2.items = MessageBuilderBase.mutableCopy(protobufList);
                        }
                        ProtoLists.addAll((Iterable) this.tertiary, authRecord2.items);
                        if (!newBuilder.instance.isMutable()) {
                            newBuilder.copyOnWrite();
                        }
                        Object obj = this.secondary;
                        MessageBuilderBase messageBuilderBase2 = newBuilder.instance;
                        AuthRecord authRecord3 = (AuthRecord) messageBuilderBase2;
                        authRecord3.count = i2 - 1;
                        authRecord3.type |= 4;
                        // The owner is optional: with none, no label is written. With one, a null
                        // id throws at getClass() before any label is set.
                        if (obj != null) {
                            if (!messageBuilderBase2.isMutable()) {
                                newBuilder.copyOnWrite();
                            }
                            AuthRecord authRecord4 = (AuthRecord) newBuilder.instance;
                            String str2 = ((OwnerInfo) obj).id;
                            str2.getClass();
                            authRecord4.type |= 2;
                            authRecord4.label = str2;
                        }
                        channel.send((AuthRecord) newBuilder.build());
                        return;
                    }
                    throw null;
                case 1:
                    // Both view lists and both name lists must hold at least count elements, and
                    // each view takes the name at the same index.
                    for (int i3 = 0; i3 < this.count; i3++) {
                        View view = (View) ((ArrayList) this.payload).get(i3);
                        String str3 = (String) ((ArrayList) this.source).get(i3);
                        int[] iArr = ViewNames.VALUES;
                        ViewNames.setTransitionName(view, str3);
                        ViewNames.setTransitionName((View) ((ArrayList) this.tertiary).get(i3), (String) ((ArrayList) this.secondary).get(i3));
                    }
                    return;
                default:
                    LoggerFactory logger = ExecutorApiHolder.LOGGER;
                    ExecutionCallback executionCallback = (ExecutionCallback) this.payload;
                    Runnable runnable = (Runnable) this.tertiary;
                    TimeoutPolicy timeoutPolicy = (TimeoutPolicy) this.secondary;
                    PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.source;
                    int i4 = this.count;
                    try {
                        ((LoggingApi) ((LoggingApi) ExecutorApiHolder.LOGGER.atInfo()).withInjectedLogSite("com/google/android/libraries/notifications/platform/executor/impl/GnpExecutorApiImpl", "executeInBroadcast", 124, "GnpExecutorApiImpl.java")).log("Started Broadcast execution [%d].", i4);
                        // A default timeout policy holds the lock for at most 300000 ms; otherwise
                        // the policy's own millisecond value is used.
                        wakeLock.acquire(timeoutPolicy.isDefault() ? 300000L : timeoutPolicy.getMillis());
                        // A SecurityException from acquire or from the runnable is logged and
                        // swallowed. Any other throwable still runs the finally block and then
                        // propagates.
                        runnable.run();
                    } catch (SecurityException e) {
                        ((LoggingApi) ((LoggingApi) ((LoggingApi) ExecutorApiHolder.LOGGER.atWarning()).withCause(e)).withInjectedLogSite("com/google/android/libraries/notifications/platform/executor/impl/GnpExecutorApiImpl", "executeInBroadcast", 128, "GnpExecutorApiImpl.java")).log("WakeLock acquiring failed for execution [%d].", i4);
                    } finally {
                        try {
                            // Release runs even when acquire failed. A RuntimeException here is
                            // only logged, so the callback below still runs.
                            wakeLock.release();
                        } catch (RuntimeException e2) {
                            LoggerFactory.logWithCause(ExecutorApiHolder.LOGGER.atWarning(), "WakeLock releasing failed, probably due to timeout passing.", "com/google/android/libraries/notifications/platform/executor/impl/GnpExecutorApiImpl", "executeInBroadcast", '\u0086', "GnpExecutorApiImpl.java", e2);
                        }
                        // finish() runs after the release attempt whether the runnable completed,
                        // failed or never started.
                        executionCallback.finish();
                        ((LoggingApi) ((LoggingApi) ExecutorApiHolder.LOGGER.atInfo()).withInjectedLogSite("com/google/android/libraries/notifications/platform/executor/impl/GnpExecutorApiImpl", "executeInBroadcast", 139, "GnpExecutorApiImpl.java")).log("Finished Broadcast execution [%d].", i4);
                    }
                    return;
            }
        } catch (Throwable th2) {
            // Throwables from any kind reach the caller as thrown, without wrapping.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Bridges push notifications to the Flutter side over a method channel. handle serializes an
 * incoming PushMessage and its owner into a TokenOptions message, marks whether an activity is
 * currently resumed, sends it through the dispatcher, and blocks on the reply to decide whether to
 * intercept the notification. onNewIntent forwards notification click and action intents as
 * onClick or onAction calls. appInForeground is shared with PushMessagingLifecycleCallbacks, which
 * sets it on resume and clears it on pause.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import io.flutter.plugin.common.PluginRegistry.NewIntentListener;

import java.util.Objects;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class PushMessagingHandler implements NewIntentListener, MessageHandler {
    public static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/gnp/pushmessaging/PushMessagingHandler");
    /**
     * Set by PushMessagingLifecycleCallbacks on resume and pause, and sent with each message as
     * cacheable_.
     */
    public boolean appInForeground = false;
    public final PushMessagingMethodChannel dispatcher;
    /**
     * Not set by the constructor. onNewIntent dereferences it, so it must be assigned before any
     * intent arrives.
     */
    public IntentHandler intentHandler;
    public final Application application;
    public final Provider factory;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public final RegistrationDataStore config;
    public final DevicePayloadStore store;
    public final ListeningExecutor executor;
    public final SessionTracker sessions;
    public final String tag;

    /**
     * context must be the Application itself, or the cast throws. The lifecycle callbacks are
     * registered by the plugin while it is attached to an engine.
     */
    public PushMessagingHandler(Context context, DevicePayloadStore devicePayloadStore, SessionTracker sessionTracker, PushMessagingMethodChannel dispatcher, Provider factoryProvider, String str, ListeningExecutor taskExecutor, RegistrationDataStore registrationDataStore) {
        PushMessagingLifecycleCallbacks pushMessagingLifecycleCallbacks = new PushMessagingLifecycleCallbacks(this);
        this.lifecycleCallbacks = pushMessagingLifecycleCallbacks;
        this.application = (Application) context;
        this.store = devicePayloadStore;
        this.sessions = sessionTracker;
        this.dispatcher = dispatcher;
        this.factory = factoryProvider;
        this.tag = str;
        this.executor = taskExecutor;
        this.config = registrationDataStore;
    }

    @Override
    public final Object handle(OwnerInfo ownerInfo, PushMessage pushMessage) {
        MessageBuilder builder = TokenOptions.DEFAULT_INSTANCE.newBuilder();
        // toProtoList gives a TokenOptions builder holding one option for this push. Its built
        // form is merged into a fresh builder before the foreground flag is added.
        builder.mergeFrom(ProtoUtils.toProtoList(FrozenList.of(pushMessage), ownerInfo).build());
        boolean z = this.appInForeground;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        TokenOptions tokenOptions = (TokenOptions) builder.instance;
        // Bit 4 marks cacheable_ as set. The value is the foreground state read once above, so a
        // later lifecycle change does not alter this request.
        tokenOptions.flags_ |= 4;
        tokenOptions.cacheable_ = z;
        MessageLite build = (TokenOptions) builder.build();
        Future sendRequest = this.dispatcher.sendRequest(build.toByteArray());
        MethodOutcome methodOutcome;
        try {
            if (false) {
                throw (ExecutionException) null;
            }
            // The get below blocks until the reply arrives, so this call is rejected on the main
            // thread.
            Checks.checkArgument(Looper.getMainLooper().getThread() != Thread.currentThread(), "PushMessagingHandler.shouldIntercept cannot be called from the Main thread.");
            methodOutcome = (MethodOutcome) ((ListenableFuture) sendRequest).get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and answers as if nothing asked for interception.
            Thread.currentThread().interrupt();
            return InterceptResult.forStatus(InterceptStatus.UNKNOWN);
        } catch (ExecutionException e2) {
            throw new IllegalStateException(e2);
        }
        // status is stored one-based: 2 (i2 == 1) is ERROR, 3 (i2 == 2) carries a result, and any
        // other value is treated as NOT_IMPLEMENTED and thrown.
        int i2 = methodOutcome.status - 1;
        if (i2 == 1) {
            logger.atFine().with(LogKeys.TAG, "flutter").withInjectedLogSite("com/google/android/flutter/plugins/gnp/pushmessaging/PushMessagingHandler", "shouldIntercept", 350, "PushMessagingHandler.java").log("Method call finished with status ERROR. Notification discarded. Error:%s", methodOutcome.errorDetails);
            return InterceptResult.forStatus(InterceptStatus.UNKNOWN);
        } else if (i2 != 2) {
            throw new IllegalStateException("Method call finished with status NOT_IMPLEMENTED");
        } else {
            Object obj = methodOutcome.resultValue;
            obj.getClass();
            // Intercept if any of the returned values is true.
            boolean intercept = false;
            // The result must be a Map with Boolean values. An empty map means no interception,
            // and a null value throws on unboxing.
            for (Boolean value : (Collection<Boolean>) ((Map) obj).values()) {
                intercept |= value;
            }
            if (!intercept) {
                return InterceptResult.forStatus(InterceptStatus.UNKNOWN);
            }
            // Interception is signalled by this result, not by an InterceptStatus.
            return new InterceptResult(false, null);
        }
    }

    @Override // io.flutter.plugin.common.PluginRegistry$NewIntentListener
    public final boolean onNewIntent(Intent intent) {
        // The intent handler sees every new intent first, whatever its action.
        this.intentHandler.handle(this.application, intent);
        // Returns true, meaning the intent was consumed, only for the two notification actions.
        // getByteArrayExtra returns null if the chimeThreads extra is absent, and that null is
        // passed on.
        if (Objects.equals(intent.getAction(), "NOTIFICATION_CLICK")) {
            this.dispatcher.invokeMethod("onClick", intent.getByteArrayExtra("chimeThreads"));
            return true;
        } else if (!Objects.equals(intent.getAction(), "NOTIFICATION_ACTION")) {
            return false;
        } else {
            this.dispatcher.invokeMethod("onAction", intent.getByteArrayExtra("chimeThreads"));
            return true;
        }
    }
}

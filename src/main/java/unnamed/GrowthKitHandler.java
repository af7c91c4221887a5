package unnamed;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import io.flutter.plugin.common.MethodChannel;

/**
 * Connects GrowthKit promo handling to an activity and its lifecycle.
 */
public final class GrowthKitHandler implements LifecycleObserver {
    /** The logger. */
    public static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/gnp/growthkit/GrowthKitHandler");

    public final GrowthKitSettings bridge;

    /** The registrar. */
    public final QueryArgs registrar;

    /** The current activity. */
    public final FragmentActivity activity;

    /** If this handler is active or not. */
    public boolean active;

    /** Current render mode. */
    public UiMode renderMode = UiMode.AUTO;

    /**
     * Constructs the handler and registers it to the lifecycle and the application's activity
     * callbacks.
     */
    public GrowthKitHandler(
            Lifecycle lifecycle, QueryArgs registrar, GrowthKitSettings bridge, FragmentActivity activity) {
        this.registrar = registrar;
        this.bridge = bridge;
        Application application = activity.getApplication();
        this.activity = activity;
        // The handler starts active as soon as it is constructed.
        active = true;

        // Registers with both the lifecycle and the application's activity callbacks, and the
        // listener gets both so it can act on either.
        lifecycle.addObserver(
                this);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this, lifecycle, application));
    }

    /** Completes the flutter result with the outcome of the future. */
    public static void addCallback(ListenableFuture future, MethodChannel.Result result) {
        // Kind 0 answers with the Boolean result, or with the exception class name as the error
        // code. The reply runs on the main thread, where flutter expects result calls.
        SdkUtils.addCallback(
                future,
                new ResultCallback(result, 0),
                new MainThreadExecutor());
    }
}

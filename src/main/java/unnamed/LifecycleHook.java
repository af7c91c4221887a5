package unnamed;

import rx.Observable;
import rx.Subscription;

/**
 * While the activity is resumed, keeps debug logging in step with its flag.
 */
public final class LifecycleHook {
    private final Observable<Boolean> debugLoggingFlag;
    private Subscription subscription;

    public LifecycleHook(Observable<Boolean> debugLoggingFlag) {
        this.debugLoggingFlag = debugLoggingFlag;
    }

    public void start() {
        stop();
        subscription = debugLoggingFlag.subscribe(enabled -> LoggerFactory.debugEnabled = enabled);
    }

    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Follows a GrowthKit handler's activity: the handler is the lifecycle's current one again
 * whenever its activity resumes, and leaves the lifecycle and the application's callbacks when its
 * activity is destroyed.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    private final GrowthKitHandler handler;
    private final Lifecycle lifecycle;
    private final Application application;

    public ActivityLifecycleListener(GrowthKitHandler handler, Lifecycle lifecycle, Application application) {
        this.handler = handler;
        this.lifecycle = lifecycle;
        this.application = application;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == handler.activity) {
            lifecycle.addObserver(handler);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == handler.activity) {
            lifecycle.removeObserver(handler);
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}

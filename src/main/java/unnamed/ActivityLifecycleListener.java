package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Follows the activities of the application that a GrowthKit handler shows promos over. */
final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final GrowthKitHandler handler;
    final wr lifecycle;
    final Application application;

    ActivityLifecycleListener(GrowthKitHandler handler, wr lifecycle, Application application) {
        this.handler = handler;
        this.lifecycle = lifecycle;
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}

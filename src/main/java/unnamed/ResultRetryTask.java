package unnamed;

import android.app.Activity;

/**
 * Starts the activity over after the user came back from granting permissions, so that its
 * sign-in gate checks them again.
 */
public final class ResultRetryTask implements Runnable {
    private final Activity activity;

    public ResultRetryTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recreate();
    }
}

package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import rx.Scheduler;

/**
 * Stands in for the push notification library's client (a bundled copy): syncs an account's
 * notifications that the user has opened, which leave the status bar.
 */
public final class NotificationSync {
  private final Context context;
  /** Where syncs run. */
  public final Scheduler scheduler;

  public NotificationSync(Context context, Scheduler scheduler) {
    this.context = context;
    this.scheduler = scheduler;
  }

  /** Marks the account's notifications with these keys as read: they leave the status bar. */
  public void markRead(int accountId, String[] keys) {
    NotificationManager manager = context.getSystemService(NotificationManager.class);
    for (String key : keys == null ? new String[0] : keys) {
      manager.cancel(key, accountId);
    }
  }
}

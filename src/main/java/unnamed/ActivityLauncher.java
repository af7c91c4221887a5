package unnamed;

import android.content.Context;
import android.content.Intent;

/** Starts other apps' activities from a screen. */
public final class ActivityLauncher {
  private final Context context;

  public ActivityLauncher(Context context) {
    this.context = context;
  }

  public void startActivity(Intent intent) {
    context.startActivity(intent);
  }
}

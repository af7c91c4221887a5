// Stands in for Play services' help call (a bundled copy): starts the help intent from the
// client's activity, which takes it to Play services' help screen (the host's).
package unnamed;

import android.content.Intent;

public final class StartHelpCall implements Runnable {
  private final HelpClient client;
  private final Intent intent;

  /** {@code kind} picks the call; starting help, kind 0, is the only one here. */
  public StartHelpCall(Object client, Intent intent, int kind) {
    this.client = (HelpClient) client;
    this.intent = intent;
  }

  @Override
  public void run() {
    client.host.startActivity(intent);
  }
}

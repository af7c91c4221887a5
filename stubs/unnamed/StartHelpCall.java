// Stands in for Play services' help call (a bundled copy): starts the help intent from the
// client's activity, which takes it to Play services' help screen (the host's).
package unnamed;

import android.content.Intent;

public final class StartHelpCall implements Runnable {
  private final HelpClient client;
  private final Intent intent;

  /** The last argument numbers the call among the client's calls; this is the only one here. */
  public StartHelpCall(Object client, Intent intent, int call) {
    this.client = (HelpClient) client;
    this.intent = intent;
  }

  @Override
  public void run() {
    client.host.startActivity(intent);
  }
}

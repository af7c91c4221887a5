// Stands in for Play services' help client (a bundled copy): runs the help calls it is given for
// the activity it serves, as Play services' help service would.
package unnamed;

import android.app.Activity;

public final class HelpClient {
  public final Activity host;

  public HelpClient(Activity host) {
    this.host = host;
  }

  public void submit(TaskApiCall apiCall) {
    apiCall.call.run();
  }
}

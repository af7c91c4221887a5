// Stands in for Play services' help launcher (a bundled copy): launches help from an activity
// through Play services' help client, while Play services is on the device; without it, a dialog
// says that help is not available. Play services' help screen is the host's and is not rebuilt.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.apps.playconsole.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.InProductHelp;

public final class HelpLauncher {
  private static final String SERVICES = "com.google.android.gms";
  private static final String HELP = "com.google.android.gms.googlehelp.HELP";

  private final Activity activity;
  /** Gives the help client of the activity. */
  public final Provider<HelpClient> client;

  public HelpLauncher(Activity activity) {
    this.activity = activity;
    HelpClient helpClient = new HelpClient(activity);
    client = () -> helpClient;
  }

  /** {@link ConnectionResult#SUCCESS} when Play services is on the device. */
  public int checkAvailability() {
    try {
      activity.getPackageManager().getPackageInfo(SERVICES, 0);
      return ConnectionResult.SUCCESS;
    } catch (PackageManager.NameNotFoundException e) {
      return ConnectionResult.SERVICE_MISSING;
    }
  }

  /** Help where Play services cannot show it: a dialog says that it is not available. */
  public void launchHelp(int availability, GoogleHelp help) {
    new AlertDialog.Builder(activity)
        .setTitle(help.helpContext)
        .setMessage(R.string.help_unavailable)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  public void showHelp(InProductHelp help) {
    start(new Intent(HELP).putExtra("EXTRA_IN_PRODUCT_HELP", help), help.googleHelp);
  }

  /** Starts the help with the flow, the flow in its wire form. */
  public void startFlow(GoogleHelp help, StartingFlow flow) {
    start(
        new Intent(HELP)
            .putExtra("EXTRA_GOOGLE_HELP", help)
            .putExtra("EXTRA_STARTING_FLOW", flow.toByteArray()),
        help);
  }

  private void start(Intent intent, GoogleHelp help) {
    int availability = checkAvailability();
    if (availability == ConnectionResult.SUCCESS) {
      activity.startActivity(intent.setPackage(SERVICES));
    } else {
      launchHelp(availability, help);
    }
  }
}

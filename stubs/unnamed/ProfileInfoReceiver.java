// Stands in for the account-menu library's profile-info broadcast receiver (a bundled copy); no job
// registers it here.
package unnamed;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ProfileInfoReceiver extends BroadcastReceiver {
  public ProfileInfoReceiver(ProfileUpdateHandler handler, Account account) {}

  @Override
  public void onReceive(Context context, Intent intent) {}
}

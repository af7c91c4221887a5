// Stands in for the account-menu library's profile-photo broadcast receiver (a bundled copy); no job
// registers it here.
package unnamed;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ProfilePhotoReceiver extends BroadcastReceiver {
  public ProfilePhotoReceiver(ProfileUpdateHandler handler, Account account) {}

  @Override
  public void onReceive(Context context, Intent intent) {}
}

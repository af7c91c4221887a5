package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.apps.playconsole.R;

/**
 * Asks which apps notify, all or some, starting at the "appGroupSetting" argument; the choice
 * goes to the "resultReceiver" argument as its result code.
 */
public final class AppGroupDialogFragment extends DialogFragment {
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    ResultReceiver receiver = getArguments().getParcelable("resultReceiver");
    CharSequence[] groups = {getString(R.string.card_notifications_app_settings_all),
        getString(R.string.card_notifications_app_settings_some)};
    return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.settings_app_group_title)
        .setSingleChoiceItems(groups, getArguments().getInt("appGroupSetting"), (dialog, which) -> {
          receiver.send(which, null);
          dismiss();
        })
        .create();
  }
}

package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

/**
 * Stands in for the account switcher library's account list adapter (a bundled copy): a row per
 * account, then the add-account and manage-accounts rows.
 */
public final class NavigationAdapter extends AccountImageCache {
  public NavigationAdapter(Context context, AccountList accounts) {
    super(context, accounts);
  }

  @Override
  public int getCount() {
    return model.size() + 2;
  }

  @Override
  public Object getItem(int position) {
    return position < model.size() ? model.get(position) : null;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent) {
    row = super.getView(position, row, parent);
    if (position >= model.size()) {
      ((TextView) row).setText(position == model.size() ? R.string.add_account : R.string.manage_accounts);
    }
    return row;
  }
}

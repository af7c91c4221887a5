package unnamed;

import android.content.Context;

/**
 * Stands in for the account switcher library's adapter of the recently selected accounts that the
 * selected-account header shows (a bundled copy).
 */
public final class SelectedAccountAdapter extends AccountImageCache {
  public SelectedAccountAdapter(Context context, AccountList recents) {
    super(context, recents);
  }
}

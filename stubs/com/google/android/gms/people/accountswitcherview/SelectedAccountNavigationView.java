package com.google.android.gms.people.accountswitcherview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import unnamed.AccountImageCache;
import unnamed.DrawerCallbacks;
import unnamed.Owner;

/**
 * Stands in for the account switcher's selected-account header (Play services people library):
 * the selected account's avatar and name, and the avatars of up to two recent accounts, which
 * switch to that account on a tap.
 */
public class SelectedAccountNavigationView extends LinearLayout {
  /** Draws the selected account's avatar. */
  public AccountImageCache avatars;
  /** Draws the recent accounts' avatars. */
  public AccountImageCache recentAvatars;
  public final Holder holder;
  /** Hears a tap on a recent account. */
  public DrawerCallbacks.OwnerListener recentListener;

  /** The header's views. */
  public static final class Holder {
    public final ImageView avatar;
    public final TextView name;
    public final ImageView firstRecent;
    public final ImageView secondRecent;

    Holder(Context context) {
      avatar = new ImageView(context);
      name = new TextView(context);
      firstRecent = new ImageView(context);
      secondRecent = new ImageView(context);
    }
  }

  public SelectedAccountNavigationView(Context context) {
    super(context);
    setGravity(Gravity.CENTER_VERTICAL);
    int padding = (int) (16 * getResources().getDisplayMetrics().density);
    setPadding(padding, padding, padding, padding);
    holder = new Holder(context);
    holder.name.setPadding(padding, 0, padding, 0);
    holder.name.setTextSize(16);
    addView(holder.avatar);
    addView(holder.name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(holder.firstRecent);
    addView(holder.secondRecent);
    bind(null);
  }

  /** Shows the selected account, or asks for one when there is none. */
  public void bind(Owner selected) {
    holder.name.setText(selected == null ? getContext().getString(R.string.choose_account) : selected.getAccountName());
    holder.avatar.setImageBitmap(null);
    if (selected != null && avatars != null) {
      avatars.loadAvatar(holder.avatar, selected);
    }
  }

  public void setRecents(Owner first, Owner second) {
    bindRecent(holder.firstRecent, first);
    bindRecent(holder.secondRecent, second);
  }

  private void bindRecent(ImageView view, final Owner recent) {
    view.setVisibility(recent == null ? View.GONE : View.VISIBLE);
    view.setImageBitmap(null);
    view.setContentDescription(recent == null ? null : recent.getAccountName());
    view.setOnClickListener(clicked -> recentListener.selectOwner(recent));
    if (recent != null && recentAvatars != null) {
      recentAvatars.loadAvatar(view, recent);
    }
  }
}

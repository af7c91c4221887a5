/*
 * Drawer content view. The constructor configures the list, enables window insets and a scrim on
 * API 21+, installs the list as the drawer's scrolling content, and then injects dependencies from
 * the activity component, so the context must implement HasComponent. Attaching builds the avatar
 * adapters, registers the presenter's drawer listener on the parent DrawerLayout, wires the list
 * and asks the presenter to refresh. Detaching reverses those registrations, cancels a pending
 * task and releases the avatar cache. The parent must be a DrawerLayout, since every drawer call
 * casts it.
 */
package com.google.android.apps.playconsole.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.HasComponent;
import unnamed.DrawerView;
import unnamed.ActivityComponent;
import unnamed.DrawerItem;
import unnamed.InsetsFrameLayout;
import unnamed.AccountList;
import unnamed.InsetsListener;
import unnamed.SelectedAccountAdapter;
import unnamed.NavigationAdapter;
import unnamed.AccountImageCache;
import unnamed.ScrimDrawable;
import unnamed.NavigationArgs;
import unnamed.Owner;
import unnamed.ViewCompatUtil;

/**
 * Navigation view shown within a drawer layout, presenting a list of selectable views in the app.
 */
public class NavigationDrawerAndroidView extends InsetsFrameLayout implements DrawerView,
    NavigationDrawerPresenter.DrawerView {
  /**
   * Dereferenced without a check on attach and detach, so it must be set before the view is
   * attached.
   */
  public NavigationDrawerPresenter drawerLockState;
  public AccountList accounts;
  public AccountList authorizedAccounts;
  /**
   * Field initializers run after the super constructor returns, so getContext() already has a
   * value here.
   */
  public final ListView listView = new ListView(getContext());

  public NavigationDrawerAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.listView.setDrawSelectorOnTop(true);
    this.listView.setDividerHeight(0);
    // Any existing top padding becomes the top inset.
    if (Build.VERSION.SDK_INT >= 21) {
      insetsEnabled = true;
      int paddingTop = getPaddingTop();
      if (insetsEnabled && paddingTop > 0) {
        super.setTopInset(paddingTop);
      }
    }
    // The scrim foreground is installed only when the view fits system windows or insets are
    // enabled.
    if (InsetsFrameLayout.isAtLeastSdk(21)) {
      boolean fitsSystemWindows = ViewCompatUtil.getFitsSystemWindows(this);
      if (fitsSystemWindows || insetsEnabled) {
        setForegroundGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP);
        scrim = new ScrimDrawable();
        setForeground(scrim);
      }
      // Clears the insets listener from a previous target that fits system windows.
      if (insetsTarget != null && ViewCompatUtil.getFitsSystemWindows(insetsTarget)) {
        insetsTarget.setOnApplyWindowInsetsListener(null);
        insetsTarget = null;
      }
      if (fitsSystemWindows) {
        insetsTarget = this;
        insetsTarget.setOnApplyWindowInsetsListener(new InsetsListener(this));
      }
    }

    // Use the list as the scrolling content of the drawer.
    ListView list = this.listView;
    // Empties the container so the list becomes its only child.
    if (contentContainer.getChildCount() > 0) {
      contentContainer.removeAllViews();
    }
    contentContainer.addView(list);
    contentView = list;
    contentContainer.setClipToPadding(false);
    // Nested scrolling is turned off on the list, the container and this view together.
    if (contentView != null && InsetsFrameLayout.isAtLeastSdk(21)) {
      contentView.setNestedScrollingEnabled(false);
      contentContainer.setNestedScrollingEnabled(false);
      setNestedScrollingEnabled(false);
    }

    ((ActivityComponent) ((HasComponent) getContext()).getComponent()).inject(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The adapters are built from accounts and authorizedAccounts, so both must be set before
    // attaching.
    navigationAdapter = new NavigationAdapter(getContext(), accounts);
    primaryView.avatars = navigationAdapter;
    primaryView.recentAvatars = new SelectedAccountAdapter(primaryView.getContext(), authorizedAccounts);
    ((DrawerLayout) getParent()).addDrawerListener(drawerLockState.drawerListener);
    // A developer entry opens that developer's app list; another entry opens its screen.
    listView.setAdapter(drawerLockState.adapter);
    listView.setOnItemClickListener((list, row, position, id) -> {
      DrawerItem item = drawerLockState.adapter.itemAt(position);
      // For a screen entry (developer null), the item's own args are used. For a developer entry,
      // new args pair the current account with the developer's id. The developer itself, or null,
      // is passed alongside.
      drawerLockState.applyDeveloper(item.developer == null ? item.screenArgs
          : new NavigationArgs(drawerLockState.currentAccount, item.developer.id), item.developer);
    });
    // Set before refreshDrawer so callbacks during the refresh reach this view.
    drawerLockState.listener = this;
    drawerLockState.refreshDrawer();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ((DrawerLayout) getParent()).removeDrawerListener(drawerLockState.drawerListener);
    // Dropped so the presenter no longer holds a reference to the detached view.
    drawerLockState.listener = null;
    if (drawerState != null) {
      // Cancels any in-flight task of the drawer state.
      if (drawerState.task != null) {
        drawerState.task.cancel();
      }
    }
    // Marks the cache released and drops its pending requests before the view lets go of it.
    if (primaryView.avatars != null) {
      AccountImageCache imageCache = primaryView.avatars;
      AccountList model = imageCache.model;
      imageCache.pendingRequests.clear();
      imageCache.released = true;
    }
    primaryView.avatars = null;
  }

  @Override
  public final void closeDrawer() {
    ((DrawerLayout) getParent()).closeDrawer(this, true);
  }

  @Override
  public final void showOwnerList(Owner[] authorized, Owner primaryAccount,
      Owner secondarySelectedAccount, Owner tertiarySelectedAccount) {
    // Copies the array into a mutable list.
    ArrayList<Owner> authorizedAccounts = new ArrayList<Owner>(Arrays.asList(authorized));
    // With no primary account, no account is selected, and the secondary and tertiary accounts are
    // shown only as recents.
    if (primaryAccount == null) {
      showAccounts(authorizedAccounts, null, null, null);
      primaryView.setRecents(secondarySelectedAccount, tertiarySelectedAccount);
    } else {
      showAccounts(authorizedAccounts, primaryAccount, secondarySelectedAccount,
          tertiarySelectedAccount);
    }
    setMode(0);
  }

  /** A developer or screen was picked: the drawer makes way for the screen. */
  @Override
  public final void onDataChanged() {
    closeDrawer();
  }

  @Override
  public final void trimMemory(int level) {
    if (primaryView != null) {
      SelectedAccountNavigationView view = primaryView;
      // 60 is the moderate trim level; release the cached account images from there on.
      if (level >= 60) {
        // The recent-account image views are cleared first so they never draw the bitmaps recycled
        // below.
        if (view.holder != null) {
          if (view.holder.firstRecent != null) {
            view.holder.firstRecent.setImageBitmap(null);
          }
          if (view.holder.secondRecent != null) {
            view.holder.secondRecent.setImageBitmap(null);
          }
        }
        if (view.recentAvatars != null) {
          AccountImageCache imageCache = view.recentAvatars;
          // Each cached bitmap is recycled, and then the map is cleared so later lookups cannot
          // return a recycled bitmap.
          for (Bitmap bitmap : imageCache.bitmaps.values()) {
            bitmap.recycle();
          }
          imageCache.bitmaps.clear();
        }
      }
    }
  }
}

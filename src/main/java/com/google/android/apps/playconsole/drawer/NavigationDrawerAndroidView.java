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
import unnamed.AccountsView;
import unnamed.DrawerLockState;
import unnamed.InsetsFrameLayout;
import unnamed.AccountList;
import unnamed.InsetsListener;
import unnamed.SelectedAccountAdapter;
import unnamed.NavigationAdapter;
import unnamed.AccountModel;
import unnamed.AccountImageCache;
import unnamed.ScrimDrawable;
import unnamed.Account;
import unnamed.ViewSupport;

/**
 * Navigation view shown within a drawer layout, presenting a list of selectable views in the app.
 */
public class NavigationDrawerAndroidView extends InsetsFrameLayout implements DrawerView,
    AccountsView {
  public DrawerLockState drawerLockState;
  public AccountList accounts;
  public AccountList authorizedAccounts;
  /**
   * Field initializers run after the superclass constructor and before the constructor body, so
   * the list exists when the body configures it.
   */
  public final ListView listView = new ListView(getContext());

  public NavigationDrawerAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.listView.setDrawSelectorOnTop(true);
    this.listView.setDividerHeight(0);
    if (Build.VERSION.SDK_INT >= 21) {
      insetsEnabled = true;
      // On API 21 and above, existing top padding becomes the initial top inset.
      int paddingTop = getPaddingTop();
      if (insetsEnabled && paddingTop > 0) {
        super.setTopInset(paddingTop);
      }
    }
    if (InsetsFrameLayout.isAtLeastSdk(21)) {
      boolean fitsSystemWindows = ViewSupport.getFitsSystemWindows(this);
      if (fitsSystemWindows || insetsEnabled) {
        setForegroundGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP);
        scrim = new ScrimDrawable();
        setForeground(scrim);
      }
      // A previous insets target that fits system windows loses its listener, so only one view at
      // a time receives insets through this view.
      if (insetsTarget != null && ViewSupport.getFitsSystemWindows(insetsTarget)) {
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
    // Any existing children are dropped so the list is the container's only content.
    if (contentContainer.getChildCount() > 0) {
      contentContainer.removeAllViews();
    }
    contentContainer.addView(list);
    contentView = list;
    contentContainer.setClipToPadding(false);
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
    navigationAdapter = new NavigationAdapter(getContext(), accounts);
    primaryView.d = navigationAdapter;
    primaryView.c = new SelectedAccountAdapter(primaryView.getContext(), authorizedAccounts);
    ((DrawerLayout) getParent()).a(drawerLockState.getDrawerListener());
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ((DrawerLayout) getParent()).b(drawerLockState.getDrawerListener());
    // Any pending drawer task is cancelled, and the image cache is emptied and marked released
    // before the reference is dropped.
    if (drawerState != null) {
      if (drawerState.task != null) {
        drawerState.task.cancel();
      }
    }
    if (primaryView.d != null) {
      AccountImageCache imageCache = primaryView.d;
      AccountModel model = imageCache.model;
      imageCache.pendingRequests.clear();
      imageCache.released = true;
    }
    primaryView.d = null;
  }

  @Override
  public final void closeDrawer() {
    ((DrawerLayout) getParent()).b(this, true);
  }

  @Override
  public final void setAccounts(Account[] authorized, Account primaryAccount,
      Account secondarySelectedAccount, Account tertiarySelectedAccount) {
    ArrayList<Account> authorizedAccounts = new ArrayList<Account>(Arrays.asList(authorized));
    // Without a primary account, the secondary and tertiary accounts are not passed to
    // showAccounts but to primaryView instead.
    if (primaryAccount == null) {
      showAccounts(authorizedAccounts, null, null, null);
      primaryView.a(secondarySelectedAccount, tertiarySelectedAccount);
    } else {
      showAccounts(authorizedAccounts, primaryAccount, secondarySelectedAccount,
          tertiarySelectedAccount);
    }
    setMode(0);
  }

  @Override
  public final void trimMemory(int level) {
    if (primaryView != null) {
      SelectedAccountNavigationView view = primaryView;
      // 60 is the moderate trim level; release the cached account images from there on.
      if (level >= 60) {
        if (view.h != null) {
          if (view.h.j != null) {
            view.h.j.setImageBitmap(null);
          }
          if (view.h.r != null) {
            view.h.r.setImageBitmap(null);
          }
        }
        if (view.c != null) {
          AccountImageCache imageCache = view.c;
          // Bitmaps are recycled first and the map is cleared afterwards, so the cache never keeps
          // a recycled bitmap.
          for (Bitmap bitmap : imageCache.bitmaps.values()) {
            bitmap.recycle();
          }
          imageCache.bitmaps.clear();
        }
      }
    }
  }
}

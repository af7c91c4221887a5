package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

import java.util.List;

/**
 * Stands in for the account switcher library's drawer frame (a bundled copy): the selected-account
 * header over an area that shows either the caller's content (mode 0) or the list of accounts to
 * switch to (mode 1); a tap on the header swaps them, and the list slides in. The frame keeps
 * clear of the status bar by the top inset. It remembers the accounts picked before the selected
 * one, most recent first.
 */
public class InsetsFrameLayout extends FrameLayout {
  protected boolean insetsEnabled;
  protected ScrimDrawable scrim;
  protected View insetsTarget;
  protected final FrameLayout contentContainer;
  protected View contentView;
  protected NavigationAdapter navigationAdapter;
  protected final SelectedAccountNavigationView primaryView;
  protected final DrawerState drawerState = new DrawerState();
  /** Hears the account the user picks. */
  public DrawerCallbacks.OwnerListener ownerListener;
  /** Hears the add-account and manage-accounts rows. */
  public DrawerCallbacks.AccountActions accountActions;
  private final ListView accountList;
  private Owner selected;
  private int mode = -1;

  /** The mode switch under way. */
  public static final class DrawerState {
    public Animator task;
  }

  public InsetsFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    primaryView = new SelectedAccountNavigationView(context);
    primaryView.setOnClickListener(clicked -> setMode(mode == 0 ? 1 : 0));
    primaryView.recentListener = this::pick;
    contentContainer = new FrameLayout(context);
    accountList = new ListView(context);
    accountList.setOnItemClickListener((list, row, position, id) -> {
      int accounts = navigationAdapter.model.size();
      if (position < accounts) {
        pick(navigationAdapter.model.get(position));
      } else if (position == accounts) {
        accountActions.onAddAccountClicked();
      } else {
        accountActions.onSyncSettingsClicked();
      }
    });
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    column.addView(primaryView);
    FrameLayout body = new FrameLayout(context);
    body.addView(contentContainer);
    body.addView(accountList);
    column.addView(body, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    addView(column);
    setMode(0);
  }

  public static boolean isAtLeastSdk(int sdk) {
    return Build.VERSION.SDK_INT >= sdk;
  }

  public void setTopInset(int inset) {
    setPadding(getPaddingLeft(), inset, getPaddingRight(), getPaddingBottom());
    if (scrim != null) {
      scrim.height = inset;
      requestLayout();
    }
  }

  /** The accounts picked before the selected one, most recent first; callers may prune it. */
  public List<Owner> getOwners() {
    return primaryView.recentAvatars.model;
  }

  /** Lists the accounts and shows the selected one and two recent ones in the header. */
  public void showAccounts(List<Owner> accounts, Owner primary, Owner secondary, Owner tertiary) {
    navigationAdapter.model.clear();
    navigationAdapter.model.addAll(accounts);
    navigationAdapter.notifyDataSetChanged();
    selected = primary;
    primaryView.bind(primary);
    primaryView.setRecents(secondary, tertiary);
  }

  /** 0 shows the content, 1 the list of accounts. */
  public void setMode(int mode) {
    if (navigationAdapter != null && accountList.getAdapter() != navigationAdapter) {
      accountList.setAdapter(navigationAdapter);
    }
    contentContainer.setVisibility(mode == 0 ? VISIBLE : GONE);
    accountList.setVisibility(mode == 0 ? GONE : VISIBLE);
    if (this.mode >= 0 && this.mode != mode) {
      if (drawerState.task != null) {
        drawerState.task.cancel();
      }
      View shown = mode == 0 ? contentContainer : accountList;
      drawerState.task = ObjectAnimator.ofFloat(shown, View.TRANSLATION_Y, -primaryView.getHeight() / 4f, 0f);
      drawerState.task.start();
    }
    this.mode = mode;
  }

  private void pick(Owner owner) {
    List<Owner> recents = getOwners();
    recents.removeIf(recent -> recent.getAccountName().equals(owner.getAccountName()));
    if (selected != null && !selected.getAccountName().equals(owner.getAccountName())) {
      recents.add(0, selected);
    }
    setMode(0);
    ownerListener.selectOwner(owner);
  }
}

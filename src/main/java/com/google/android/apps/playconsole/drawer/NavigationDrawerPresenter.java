/*
 * Drives the navigation drawer. It loads the device's Google account owners, picks one from the
 * launch intent or the saved setting, and makes it the current user. It then fetches that user's
 * developer accounts, selects one and navigates to a screen. Owner lists go through
 * ownersSubscriber into selectOwner and activateOwner, and developer lists go through
 * devAccountsSubscriber into showOwners, showDevAccounts and applyDeveloper. The intent-derived
 * fields userName, devId and intent steer the first selection and are cleared once a developer
 * fetch finishes. Background work runs on the injected scheduler, and results are observed on the
 * Android main thread.
 */
package com.google.android.apps.playconsole.drawer;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.PeriodicSync;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.apps.playconsole.activity.ActivityIntentResultDispatcher;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.error.ErrorDisplayer;
import com.google.android.apps.playconsole.google.PeopleApi;
import com.google.android.apps.playconsole.model.CurrentGaiaUserHolder;
import com.google.android.apps.playconsole.navigation.Navigation;
import com.google.android.apps.playconsole.preferences.Settings;
import com.google.android.apps.playconsole.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func0;

import unnamed.AccountManagerWrapper;
import unnamed.AccountUtils;
import unnamed.AppScreenArgs;
import unnamed.Condition;
import unnamed.Dependencies;
import unnamed.DeveloperColumns;
import unnamed.DeveloperEntry;
import unnamed.DeveloperNavigation;
import unnamed.DeveloperUris;
import unnamed.DrawerAdapter;
import unnamed.DrawerCallbacks;
import unnamed.DrawerItem;
import unnamed.Equality;
import unnamed.ErrorLogger;
import unnamed.GaiaUser;
import unnamed.NavigationEvent;
import unnamed.NavigationArgs;
import unnamed.NavigationMarker;
import unnamed.NavigationTarget;
import unnamed.NavigationTargets;
import unnamed.NotificationSync;
import unnamed.NotificationSyncTask;
import unnamed.Owner;
import unnamed.OwnerStore;
import unnamed.ReviewDetailsScreenArgs;
import unnamed.ScreenComponentArgs;
import unnamed.SelectionBuilder;
import unnamed.ServiceLocator;
import unnamed.SyncResult;
import unnamed.SyncService;
import unnamed.FlagReader;

public final class NavigationDrawerPresenter implements OnAccountsUpdateListener,
    DrawerCallbacks.AccountActions, DrawerCallbacks.OwnerListener, NavigationDrawer {
  private final String syncAuthority;
  /**
   * View callbacks; while this is null, refreshDrawer returns at once and applyDeveloper skips
   * onDataChanged.
   */
  DrawerView listener;
  private final ActivityIntentResultDispatcher activityResultDispatcher;
  final DrawerAdapter adapter;
  final Navigation navigation;
  public Owner currentOwner;
  final Dependencies dependencies;
  final Scheduler scheduler;
  /**
   * Latest owner list; null until the first owner load succeeds, so ownersSubscriber skips the
   * removed-owner diff on that first load.
   */
  Owner[] owners;
  GaiaUser currentAccount;
  private final CurrentGaiaUserHolder gaiaUserHolder;
  /**
   * userName and devId hold a selection asked for by the launch intent; either being non-null
   * makes hasIntentSelection true until a developer fetch clears them.
   */
  String userName;
  Long devId;
  private final Settings settings;
  private final PeopleApi peopleApi;
  private final Flags flags;
  final ErrorDisplayer errorDisplayer;
  final AccountManagerWrapper accountManager;
  final OwnerStore ownerStore;
  final DrawerLayout.DrawerListener drawerListener;
  private final NotificationSync notificationSync;
  /**
   * Launch intent, read again by showDevAccounts to build a notification target; set to null
   * together with userName and devId.
   */
  Intent intent;

  public NavigationDrawerPresenter(
      Intent intent,
      DrawerAdapter adapter,
      Navigation navigation,
      ActivityIntentResultDispatcher activityResultDispatcher,
      PeopleApi peopleApi,
      Settings settings,
      OwnerStore ownerStore,
      Scheduler scheduler,
      CurrentGaiaUserHolder gaiaUserHolder,
      String syncAuthority,
      Flags flags,
      ErrorDisplayer errorDisplayer,
      Dependencies dependencies,
      NotificationSync notificationSync,
      AccountManagerWrapper accountManager,
      Observable<NavigationEvent> navigationEvents) {
    // Each drawer open refetches the current account's developer list, passing true where the
    // other fetches pass false. The account is captured now, so the result is applied to the
    // account that was current when the fetch started.
    this.drawerListener =
        new DrawerLayout.SimpleDrawerListener() {
          @Override
          public final void onDrawerOpened(View drawerView) {
            // Refresh the developer accounts of the current account.
            NavigationDrawerPresenter presenter = NavigationDrawerPresenter.this;
            Single single = presenter.ownerStore
                .fetchDeveloperAccounts(presenter.currentAccount, true)
                .subscribeOn(presenter.scheduler)
                .observeOn(AndroidSchedulers.mainThread());
            GaiaUser account = presenter.currentAccount;
            single.subscribe(new DrawerRefetchSubscriber(presenter, account));
          }
        };
    this.userName = null;
    this.devId = null;
    this.adapter = adapter;
    this.navigation = navigation;
    this.activityResultDispatcher = activityResultDispatcher;
    this.peopleApi = peopleApi;
    this.settings = settings;
    this.ownerStore = ownerStore;
    this.scheduler = scheduler;
    this.gaiaUserHolder = gaiaUserHolder;
    this.syncAuthority = syncAuthority;
    this.flags = flags;
    this.errorDisplayer = errorDisplayer;
    this.dependencies = dependencies;
    this.intent = intent;
    this.notificationSync = notificationSync;
    this.accountManager = accountManager;
    Action1<Object> navigationHandler =
      new Action1<Object>() {
        @Override
        public final void call(Object event) {
          NavigationEvent navigationEvent = (NavigationEvent) event;
          ScreenComponentArgs screenArgs = navigationEvent.getCurrent();
          if (screenArgs instanceof NavigationMarker
              && screenArgs instanceof NavigationTarget) {
            long developerId = ((NavigationTarget) screenArgs).developerId;
            DrawerAdapter drawerAdapter = NavigationDrawerPresenter.this.adapter;
            for (int i = 0; i < drawerAdapter.developerItemCount; ++i) {
              DrawerItem item = drawerAdapter.itemAt(i);
              if (item.developer != null && item.developer.id == developerId) {
                drawerAdapter.setSelection(i);
                break;
              }
            }
          }
          // Leaving a DeveloperNavigation screen selects the last adapter item, but only when that
          // item is itself a developer entry.
          if (navigationEvent.getPrevious() instanceof DeveloperNavigation) {
            DrawerItem lastDrawerItemEntry =
                adapter.itemAt(adapter.getCount() - 1);
            if (lastDrawerItemEntry.screenArgs instanceof DeveloperNavigation) {
              adapter.setSelection(adapter.getCount() - 1);
            }
          }
        }
      };
    // Errors on the navigation stream are rethrown, not handled.
    Action1<Throwable> errorAction = error -> {
      throw new OnErrorNotImplementedException(error);
    };
    Action0 completedAction = Actions.empty();
    navigationEvents.subscribe(navigationHandler, errorAction, completedAction);
    // Extras are read only for ACTION_VIEW intents. getLongExtra falls back to 0, so a VIEW intent
    // without EXTRA_DEV_ID still sets devId to 0, not null, and that alone makes
    // hasIntentSelection true.
    if (!hasIntentSelection()) {
      if (intent == null || !Equality.INSTANCE.equivalent(intent.getAction(), "android.intent.action.VIEW")) {
        userName = null;
      } else {
        userName = intent.getStringExtra("EXTRA_USER_NAME");
      }
      if (intent == null || !Equality.INSTANCE.equivalent(intent.getAction(), "android.intent.action.VIEW")) {
        devId = null;
      } else {
        devId = intent.getLongExtra("EXTRA_DEV_ID", 0L);
      }
      NotificationSync syncer = notificationSync;
      int notificationId = 0;
      String[] notificationKey = null;
      if (intent != null && Equality.INSTANCE.equivalent(intent.getAction(), "android.intent.action.VIEW")) {
        // For notification type 2, a notification sync runs on the syncer's scheduler with the
        // account id and key from the extras; the constructor does not wait for it.
        if (intent.getIntExtra("EXTRA_NOTIFICATION_TYPE", 0) == 2) {
          notificationId = intent.getIntExtra("EXTRA_GUNS_ACCOUNT_ID", 0);
          notificationKey = intent.getStringArrayExtra("EXTRA_NOTIFICATION_KEY");
          Completable.fromAction(new NotificationSyncTask(syncer, notificationId, notificationKey)).subscribeOn(syncer.scheduler).subscribe();
        }
      }
    }
    // Owners load on the scheduler and arrive as one list on the main thread; that first result
    // starts owner selection.
    Single<List<Owner>> ownersObservable =
      peopleApi.loadOwners().subscribeOn(scheduler).toList().toSingle();
    ownersObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(ownersSubscriber());
  }

  public interface DrawerView {
    void onDataChanged();
    void showOwnerList(Owner[] owners, Owner selectedOwner,
        Owner firstOwner, Owner secondOwner);
    List<Owner> getOwners();
  }

  @Override
  public final void selectOwner(Owner owner) {
    boolean needToSwitch;
    if (currentOwner == null) {
      needToSwitch = true;
    } else if (!hasIntentSelection() && owner.getAccountName().equals(currentOwner.getAccountName())) {
      needToSwitch = false;
    } else {
      needToSwitch = true;
    }
    if (needToSwitch) {
      currentOwner = owner;
      activateOwner(owner);
    }
    refreshDrawer();
  }

  /**
   * Shared by the first load and onAccountsUpdated. On a reload, owners whose gaia id is missing
   * from the new list go to RemovedOwnersCleanupTask on the scheduler, along with the new id set;
   * for example, old ids {1, 2} and new ids {2, 3} queue owner 1. Then the new list replaces
   * owners, and either an owner is chosen or the no-accounts screen is shown.
   */
  private final SingleSubscriber<List<Owner>> ownersSubscriber() {
    final NavigationDrawerPresenter drawerPresenter = this;
    return new SingleSubscriber<List<Owner>>() {
      @Override
      public final void onSuccess(List<Owner> owners) {
        if (drawerPresenter.owners != null) {
          HashSet<String> newOwnersKeys = new HashSet<>();
          for (Owner owner : owners) {
            newOwnersKeys.add(owner.getGaiaId());
          }

          HashSet<Owner> ownersToRemove = new HashSet<>();
          for (Owner owner : drawerPresenter.owners) {
            if (!newOwnersKeys.contains(owner.getGaiaId())) {
              ownersToRemove.add(owner);
            }
          }
          if (!ownersToRemove.isEmpty()) {
            Completable.fromAction(new RemovedOwnersCleanupTask(drawerPresenter, ownersToRemove, newOwnersKeys))
                .subscribeOn(drawerPresenter.scheduler).subscribe();
          }
        }
        // owners is replaced only after the diff, which reads the old array.
        drawerPresenter.owners = owners.toArray(new Owner[owners.size()]);
        Owner owner = drawerPresenter.findSelectedOwner();
        if (owner != null) {
          drawerPresenter.selectOwner(owner);
        } else {
          // With no account chosen yet, the user picks one in the drawer, which this screen opens.
          drawerPresenter.navigation.replaceScreen(NavigationTargets.noAccountsScreen(null));
          drawerPresenter.refreshDrawer();
        }
      }

      @Override
      public final void onError(Throwable e) {
        // A load error leaves owners and the drawer unchanged and only shows a generic message.
        ErrorLogger.log(e, "Error while setting owners.");
        drawerPresenter.errorDisplayer.showMessage(R.string.error_generic);
      }
    };
  }

  @Override
  public final void selectAccount(GaiaUser user) {
    boolean isCurrentAccount = Equality.INSTANCE.equivalent(currentAccount, user);
    if (isCurrentAccount) {
      ownerStore
        .fetchDeveloperAccounts(user, false)
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(devAccountsSubscriber(user));
    }
  }

  /**
   * Matches the intent user name against account names first, then the saved setting against gaia
   * ids. Returns null when neither matches or owners is still null; ownersSubscriber then shows
   * the no-accounts screen.
   */
  final Owner findSelectedOwner() {
    Owner owner;
    if (userName != null && owners != null) {
      for (Owner key : owners) {
        if (userName.equals(key.getAccountName())) {
          owner = key;
          return owner;
        }
      }
    }
    String key = settings.getStringSetting();
    if (key != null && owners != null) {
      for (Owner owner1 : owners) {
        if (key.equals(owner1.getGaiaId())) {
          owner = owner1;
          return owner;
        }
      }
      return null;
    }
    return null;
  }

  /**
   * Prunes the view's own owner list, in place, of entries whose gaia id is not in the loaded
   * owners. It walks backward so removals don't shift unvisited indexes. It then passes the first
   * two survivors, or null, to showOwnerList with the full list and the current owner; for
   * example, view list [A, B, C] with B gone passes A and C.
   */
  public final void refreshDrawer() {
    if (listener == null) {
      return;
    }
    if (owners != null) {
      List<Owner> oldOwnersList = listener.getOwners();
      Set<String> keySet = new HashSet<>();
      for (Owner owner : owners) {
        if (owner.getGaiaId() != null) {
          keySet.add(owner.getGaiaId());
        }
      }
      for (int i = oldOwnersList.size() - 1; i >= 0; --i) {
        if (!keySet.contains(oldOwnersList.get(i).getGaiaId())) {
          oldOwnersList.remove(i);
        }
      }
      int upToTwo = oldOwnersList.size();
      boolean hasOwner0 = upToTwo > 0;
      boolean hasOwner1 = upToTwo >= 2;
      Owner owner0 = hasOwner0 ? oldOwnersList.get(0) : null;
      Owner owner1 = hasOwner1 ? oldOwnersList.get(1) : null;
      listener.showOwnerList(owners, currentOwner, owner0, owner1);
    }
  }

  /**
   * Makes owner the current user. It saves the owner's gaia id as the stored selection, updates
   * the shared user holder and reconciles periodic syncs. It then fetches developer accounts and
   * registers sync in the background. Saving the id first lets findSelectedOwner pick the same
   * owner on the next load.
   */
  public final void activateOwner(Owner owner) {
    GaiaUser gaiaUser = new GaiaUser(owner.getGaiaId(), owner.getAccountName());
    settings.putStringSetting(gaiaUser.id);
    gaiaUserHolder.setCurrentUser(gaiaUser);
    // The sync period comes from a flag, with 43200 seconds passed as the fallback value.
    long period =
        FlagReader.getLong(flags.contentResolver, "playconsole.sync_period_seconds", 43200L);
    boolean backgroundSyncEnabled = flags.isBackgroundSyncEnabled();
    Account account = AccountUtils.accountOf(gaiaUser);
    // Keep one periodic sync with the wanted period and drop all others.
    boolean hasSyncSame = false;
    for (PeriodicSync periodicSync : ContentResolver.getPeriodicSyncs(account, syncAuthority)) {
      // With background sync off, every existing sync is removed. Otherwise only the first one
      // with the wanted period survives; for example, periods 3600, 43200, 43200 with 43200 wanted
      // keep only the first 43200.
      if (!hasSyncSame && backgroundSyncEnabled && periodicSync.period == period) {
        hasSyncSame = true;
      } else {
        ContentResolver.removePeriodicSync(account, syncAuthority, periodicSync.extras);
      }
    }
    // A new sync is added, with automatic sync turned on, only when no matching one was kept.
    if (!hasSyncSame && backgroundSyncEnabled) {
      ContentResolver.addPeriodicSync(account, syncAuthority, new Bundle(), period);
      ContentResolver.setSyncAutomatically(account, syncAuthority, true);
    }

    // currentAccount is updated before the fetch, so selectAccount and drawer-open refetches now
    // target this user.
    currentAccount = gaiaUser;
    errorDisplayer.reset();

    ownerStore
      .fetchDeveloperAccounts(gaiaUser, false)
      .subscribeOn(scheduler)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(devAccountsSubscriber(gaiaUser));

    Completable.fromAction(new SyncRegistrationTask(this, gaiaUser)).subscribeOn(scheduler).subscribe();
  }

  /**
   * The intent fields are cleared only after showOwners, because showDevAccounts and
   * applyDeveloper still read devId, userName and intent. Clearing them ends hasIntentSelection,
   * so later owner choices compare names normally and later navigation pushes screens instead of
   * replacing them.
   */
  private final SingleSubscriber<DeveloperEntry[]> devAccountsSubscriber(final GaiaUser gaiaUser) {
    final NavigationDrawerPresenter drawerPresenter = this;
    return new SingleSubscriber<DeveloperEntry[]>() {
      @Override
      public final void onSuccess(DeveloperEntry[] appAccounts) {
        drawerPresenter.showOwners(gaiaUser, appAccounts);

        drawerPresenter.devId = null;
        drawerPresenter.userName = null;
        drawerPresenter.intent = null;
      }

      @Override
      public final void onError(Throwable e) {
        ErrorLogger.log(e, "Error while fetching developer accounts");
        // On failure the drawer shows no developers for this user, and the current screen is
        // replaced by an error screen.
        drawerPresenter.adapter.setAccounts(gaiaUser, new DeveloperEntry[0]);
        drawerPresenter.navigation.replaceScreen(NavigationTargets.errorScreen(gaiaUser, e));

        drawerPresenter.devId = null;
        drawerPresenter.userName = null;
        drawerPresenter.intent = null;
      }
    };
  }

  @Override
  public final void showOwners(GaiaUser owner, DeveloperEntry[] appAccounts) {
    adapter.setAccounts(owner, appAccounts);
    showDevAccounts(owner, appAccounts);
  }

  /**
   * Picks a developer index, builds a navigation target and applies both; an empty list shows the
   * no-accounts screen instead.
   */
  final void showDevAccounts(GaiaUser gaiaUser, DeveloperEntry[] appAccounts) {
    if (appAccounts.length > 0) {
      // Prefer the developer from the intent, else the one saved for the current user.
      int selectedIndex;
      // The labeled block breaks out with selectedIndex on a match, and any miss falls through to
      // 0. For example, devId 42 over ids [7, 42] picks index 1, while devId 99 picks 0.
      findIndex: {
        if (devId != null) {
          for (selectedIndex = 0; selectedIndex < appAccounts.length; selectedIndex++) {
            if (appAccounts[selectedIndex].id == devId.longValue()) {
              break findIndex;
            }
          }
        } else {
          // The saved developer is looked up for the holder's current user, which activateOwner
          // set.
          Long devIdCached = settings.getLongSetting(gaiaUserHolder.getCurrentUser());
          if (devIdCached != null) {
            for (selectedIndex = 0; selectedIndex < appAccounts.length; selectedIndex++) {
              if (devIdCached.longValue() == appAccounts[selectedIndex].id) {
                break findIndex;
              }
            }
          }
        }
        selectedIndex = 0;
      }
      Intent intent = this.intent;
      NavigationTarget navigationTarget;
      // Only a VIEW intent yields a notification target. It uses the intent's developer id, which
      // may differ from the developer selected in the drawer.
      if (intent == null || !Equality.INSTANCE.equivalent(intent.getAction(), "android.intent.action.VIEW")) {
        navigationTarget = null;
      } else {
        int intExtra = intent.getIntExtra("EXTRA_NOTIFICATION_TYPE", 0);
        long developerId = intent.getLongExtra("EXTRA_DEV_ID", 0L);
        long appId = intent.getLongExtra("EXTRA_APP_ID", 0L);
        // Both ids are required; a missing extra reads as 0 and throws.
        if (developerId == 0L || appId == 0L) {
          throw new IllegalArgumentException("Notification had no ID for developer or app");
        }
        // Types 1 and 8 to 12 open the app screen, type 2 opens review details with
        // EXTRA_REVIEW_ID, and any other type throws.
        switch (intExtra) {
          case 1:
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
            navigationTarget = new AppScreenArgs(gaiaUser, developerId, appId, null);
            break;
          case 2:
            {
              String reviewId = intent.getStringExtra("EXTRA_REVIEW_ID");
              navigationTarget = new ReviewDetailsScreenArgs(gaiaUser, developerId, appId, reviewId, true);
              break;
            }
          default:
            throw new IllegalArgumentException(
              new StringBuilder(54).append("Can't use notification type ").append(intExtra).append(
                " for navigation").toString());
        }
      }
      // Without a notification target, navigation goes to the selected developer's NavigationArgs.
      NavigationTarget navigationToTarget = navigationTarget == null
          ? new NavigationArgs(gaiaUser, appAccounts[selectedIndex].id)
          : navigationTarget;
      adapter.setSelection(selectedIndex);
      applyDeveloper(navigationToTarget, appAccounts[selectedIndex]);
      return;
    }
    navigation.replaceScreen(NavigationTargets.noAccountsScreen(gaiaUser));
  }

  public final boolean hasIntentSelection() {
    return devId != null || userName != null;
  }

  /**
   * Saves the developer as the current user's choice, points the drawer's developer entry at it,
   * navigates, and then tells the view. A null selectedDev skips the settings and drawer update,
   * and a null target skips navigation.
   */
  final void applyDeveloper(ScreenComponentArgs replaceScreenTarget,
      DeveloperEntry selectedDev) {
    if (selectedDev != null) {
      settings.putLongSetting(gaiaUserHolder.getCurrentUser().id, selectedDev.id);
      DrawerAdapter drawerAdapter = adapter;
      long developerId = selectedDev.id;
      // Replace the last developer entry, or append one if there is none.
      int i = drawerAdapter.getCount() - 1;
      while (true) {
        if (i < 0) {
          drawerAdapter.items.add(DrawerItem.forDeveloper(drawerAdapter.itemSource, developerId));
          drawerAdapter.notifyDataSetChanged();
          break;
        }
        if (drawerAdapter.itemAt(i).screenArgs instanceof DeveloperNavigation) {
          drawerAdapter.items.set(i, DrawerItem.forDeveloper(drawerAdapter.itemSource, developerId));
          drawerAdapter.notifyDataSetChanged();
          break;
        }
        i--;
      }
    }
    if (replaceScreenTarget != null) {
      // While an intent selection is pending, or when the target cannot be pushed, the current
      // screen is replaced; otherwise the target is pushed on top.
      if (hasIntentSelection() || !replaceScreenTarget.canPush()) {
        navigation.replaceScreen(replaceScreenTarget);
      } else {
        navigation.navigateTo(replaceScreenTarget);
      }
    }
    if (listener != null) {
      listener.onDataChanged();
    }
  }

  @Override
  public final void onAccountsUpdated(Account[] accounts) {
    Observable<Account> accountList = Build.VERSION.SDK_INT >= 23
        ? Observable.defer(new GoogleAccountsReader(this))
        : Observable.from(accounts);

    accountList.subscribeOn(scheduler)
        .map(AccountUtils.accountMapper)
        .compose(peopleApi.accountsToOwners())
        .toList()
        .toSingle()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ownersSubscriber());
  }

  @Override
  public final void onAddAccountClicked() {
    Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS");
    intent.putExtra("authorities", syncAuthority);
    intent.putExtra("account_types", new String[]{"com.google"});
    activityResultDispatcher.launchActivityForResult(intent).subscribe();
  }

  @Override
  public final void onSyncSettingsClicked() {
    Intent intent = new Intent("android.settings.SYNC_SETTINGS");
    intent.putExtra("authorities", syncAuthority);
    activityResultDispatcher.launchActivityForResult(intent).subscribe();
  }

  /**
   * Runs on the scheduler. It unregisters each removed owner's account from SyncService. It then
   * deletes developer rows through the provider, using an IN condition on the developer id column
   * built from the kept gaia ids.
   */
  private static final class RemovedOwnersCleanupTask implements Action0 {
    private NavigationDrawerPresenter presenter;
    private HashSet ownersToRemove;
    private HashSet ownersToKeep;

    RemovedOwnersCleanupTask(NavigationDrawerPresenter presenter, HashSet ownersToRemove, HashSet ownersToKeep) {
      this.presenter = presenter;
      this.ownersToRemove = ownersToRemove;
      this.ownersToKeep = ownersToKeep;
    }

    @Override
    public final void call() {
      try {
        for (Owner owner : (HashSet<Owner>) this.ownersToRemove) {
          Account account = AccountUtils.accountForName(owner.getAccountName());
          SyncService syncService = ServiceLocator.get(this.presenter.dependencies.context, SyncService.class);
          // A failure for one account, whether returned as a status or thrown, is logged and the
          // loop moves on, so it stops neither the other accounts nor the delete.
          try {
            SyncResult result = syncService.unregister(account);
            if (result.status == SyncResult.Status.SUCCESS) {
              Dependencies.logger.atLevel(4);
              (new Object[1])[0] = account.toString();
              continue;
            }
            Dependencies.logger.atLevel(6).log(result.error, true);
            (new Object[1])[0] = account.toString();
          } catch (Exception e) {
            Dependencies.logger.atLevel(6).log(e, true);
            (new Object[1])[0] = account.toString();
          }
        }
        OwnerStore ownerStore = this.presenter.ownerStore;
        HashSet ownerKeys = this.ownersToKeep;
        // The client is released in finally even when delete throws; a RemoteException is then
        // logged by the outer catch, which ends the task.
        ContentProviderClient client = ownerStore.providerClients.acquire();
        try {
          Uri uri = DeveloperUris.CONTENT_URI;
          SelectionBuilder query = new SelectionBuilder();
          String column = DeveloperColumns.id.name;
          Condition.InClause clause = new Condition.InClause(column, ownerKeys, false);
          // Join to the previous clause, if any.
          if (query.conditions.size() > 0) {
            query.conditions.get(query.conditions.size() - 1).setConjunction("AND");
          }
          query.conditions.add(clause);
          query.changed = true;
          client.delete(uri, query.build(), null);
        } finally {
          client.release();
        }
      } catch (RemoteException e) {
        ErrorLogger.log(e, "Could not remove account owner");
      }
    }
  }

  /**
   * Applies a drawer-open refetch. The adapter always gets the new list, but a developer is chosen
   * and navigated to only when selectedPosition equals Integer.MIN_VALUE. Errors are only logged,
   * and the adapter keeps its previous list.
   */
  private static final class DrawerRefetchSubscriber extends SingleSubscriber<DeveloperEntry[]> {
    private final NavigationDrawerPresenter presenter;
    private final GaiaUser account;

    DrawerRefetchSubscriber(NavigationDrawerPresenter presenter, GaiaUser gaiaUser) {
      this.presenter = presenter;
      this.account = gaiaUser;
    }

    @Override
    public final void onSuccess(DeveloperEntry[] developerAccounts) {
      this.presenter.adapter.setAccounts(this.account, developerAccounts);
      if (this.presenter.adapter.selectedPosition == Integer.MIN_VALUE) {
        this.presenter.showDevAccounts(this.account, developerAccounts);
      }
    }

    @Override
    public final void onError(Throwable th) {
      ErrorLogger.log(th, "Error while fetching developer accounts");
    }
  }

  /**
   * Registers the account with SyncService on the scheduler. A failed status or an exception is
   * logged and never rethrown, so activateOwner does not see it.
   */
  private static final class SyncRegistrationTask implements Action0 {
    private final NavigationDrawerPresenter presenter;
    private final GaiaUser gaiaUser;

    SyncRegistrationTask(NavigationDrawerPresenter presenter, GaiaUser gaiaUser) {
      this.presenter = presenter;
      this.gaiaUser = gaiaUser;
    }

    @Override
    public final void call() {
      Dependencies dependencies = this.presenter.dependencies;
      GaiaUser gaiaUser = this.gaiaUser;
      Account account = AccountUtils.accountOf(gaiaUser);
      SyncService syncService = ServiceLocator.get(dependencies.context, SyncService.class);
      try {
        SyncResult result = syncService.register(account);
        if (result.status == SyncResult.Status.SUCCESS) {
          Dependencies.logger.atLevel(4);
          (new Object[1])[0] = gaiaUser;
        } else {
          Dependencies.logger.atLevel(6).log(result.error, true);
          (new Object[1])[0] = gaiaUser;
        }
      } catch (Exception e) {
        Dependencies.logger.atLevel(6).log(e, true);
        (new Object[1])[0] = gaiaUser;
      }
    }
  }

  /**
   * Reads Google accounts when subscribed. An exception becomes an error Observable, so it reaches
   * ownersSubscriber.onError instead of escaping the call.
   */
  private static final class GoogleAccountsReader implements Func0<Observable<Account>> {
    private final NavigationDrawerPresenter presenter;

    GoogleAccountsReader(NavigationDrawerPresenter presenter) {
      this.presenter = presenter;
    }

    @Override
    public final Observable<Account> call() {
      try {
        return Observable.from(this.presenter.accountManager.getAccountsByType("com.google"));
      } catch (Exception e) {
        return Observable.error(e);
      }
    }
  }
}

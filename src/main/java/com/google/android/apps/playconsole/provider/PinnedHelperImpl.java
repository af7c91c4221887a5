package com.google.android.apps.playconsole.provider;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.RemoteException;

import com.google.android.apps.playconsole.base.Flags;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import rx.Completable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

import unnamed.GaiaUser;
import unnamed.Condition;
import unnamed.FlagReader;
import unnamed.PinnedAppEntity;
import unnamed.PinnedAppsTable;
import unnamed.PinnedAppsUris;
import unnamed.ProviderUtils;
import unnamed.SelectionBuilder;

/**
 * Pins and unpins apps by writing rows through the content provider. Every pin change runs on one
 * lazily created single-thread executor.
 */
public final class PinnedHelperImpl implements PinnedHelper {

  private final Flags flags;
  final ContentProviderClient provider;
  private Scheduler scheduler;

  public PinnedHelperImpl(ContentProviderClient provider, Flags flags) {
    this.provider = provider;
    this.flags = flags;
  }

  @Override
  public final Completable setPinned(GaiaUser user, long developerId, long appId, boolean pinned) {
    Callable callable =
        new Callable<Object>() {

          @Override
          public final Object call() throws Exception {
            if (pinned) {
              insertPinned(user, developerId, appId);
            } else {
              // Starts from the user and developer account conditions, then adds the app condition
              // joined with AND.
              SelectionBuilder selection = PinnedHelperImpl.buildPinnedQuery(user, developerId);
              Condition appCondition = PinnedAppsTable.appId.equalTo(appId);
              if (selection.conditions.size() > 0) {
                selection.conditions.get(selection.conditions.size() - 1).setConjunction("AND");
              }
              selection.conditions.add(appCondition);
              selection.changed = true;
              String where = selection.build();
              provider.delete(PinnedAppsUris.CONTENT_URI, where, null);
            }
            return null;
          }
        };
    // fromCallable defers the insert or delete until the Completable is subscribed.
    Completable completable = Completable.fromCallable(callable);
    // The executor is created once and reused, so pin changes from this helper run one at a time
    // in submission order.
    if (scheduler == null) {
      scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    }
    return completable.subscribeOn(scheduler);
  }

  /**
   * Throws IllegalStateException when the matching rows already reach the limit in the
   * "playconsole.max_pinned_apps" flag. The count covers rows with this user and developer account
   * for any app. With the default of 10, the insert is refused once 10 such rows exist.
   */
  final void insertPinned(GaiaUser user, long developerId, long appId)
      throws RemoteException, IllegalStateException {
    String where = buildPinnedQuery(user, developerId).build();
    Cursor countCursor = provider.query(PinnedAppsUris.CONTENT_URI, null, where, null, null);
    int count;
    try {
      count = countCursor.getCount();
    } finally {
      countCursor.close();
    }
    if (count
        >= FlagReader.getInt(flags.contentResolver, "playconsole.max_pinned_apps", 10)) {
      throw new IllegalStateException("Maximum number of pinned apps reached.");
    }
    ContentValues values =
        ProviderUtils.toContentValues(
            PinnedAppEntity.class, PinnedAppEntity.create(user, developerId, appId));
    // Holding the PinnedAppEntity class lock stops this insert and its recovery check from
    // interleaving with another insertPinned in this process.
    synchronized (PinnedAppEntity.class) {
      try {
        provider.insert(PinnedAppsUris.CONTENT_URI, values);
      } catch (SQLiteConstraintException e) {
        // A constraint failure is fine if the app is already pinned.
        if (!isPinned(user, developerId, appId)) {
          throw e;
        }
      }
    }
  }

  /**
   * True when the row URI for user, developer account and app returns any rows. The cursor is closed on
   * every path.
   */
  private final boolean isPinned(GaiaUser user, long developerId, long appId) throws RemoteException {
    Cursor query =
            provider.query(
                    PinnedAppsUris.buildUri(user.id, developerId, appId), null, null, null, null);
    try {
      return query.getCount() != 0;
    } finally {
      query.close();
    }
  }

  /**
   * Builds "userId = user AND developerId = developerId" with no app condition; callers add one
   * when they need it.
   */
  static SelectionBuilder buildPinnedQuery(GaiaUser user, long developerId) {
    SelectionBuilder selection = new SelectionBuilder();
    Condition userCondition = PinnedAppsTable.userId.equalTo(user.id);
    if (selection.conditions.size() > 0) {
      selection.conditions.get(selection.conditions.size() - 1).setConjunction("AND");
    }
    selection.conditions.add(userCondition);
    selection.changed = true;
    Condition developerCondition = PinnedAppsTable.developerId.equalTo(developerId);
    if (selection.conditions.size() > 0) {
      selection.conditions.get(selection.conditions.size() - 1).setConjunction("AND");
    }
    selection.conditions.add(developerCondition);
    selection.changed = true;
    return selection;
  }
}

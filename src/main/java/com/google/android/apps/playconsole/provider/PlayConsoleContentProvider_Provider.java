/*
 * Serves one SQLite database, opened through DBFlow's FlowManager, as an Android content provider
 * whose URIs name a table and, for nested paths, the key values of the rows wanted. A static
 * UriMatcher turns each incoming URI into an integer code from 0 to 26. getType, query, insert,
 * insertRow, delete and update each switch on that code to pick a table and, for nested codes, to
 * add an equality filter whose values come from URI path segments. query registers each returned
 * cursor for change notification on the request URI, and the write methods notify that same URI
 * through the ContentResolver so registered cursors learn of the change. The matcher is the only
 * state the class keeps, and every method looks the database up again by name on each call.
 */
package com.google.android.apps.playconsole.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

import unnamed.BaseDatabaseProvider;
import unnamed.ConflictMode;
import unnamed.TableAdapter;

public final class PlayConsoleContentProvider_Provider extends BaseDatabaseProvider {
  /**
   * Returns the name of the database this provider serves. The FlowManager.getDatabase and
   * getModelAdapter calls below repeat the same literal instead of calling this method, so
   * renaming the database means changing this string and every one of those calls together, or
   * operations would open a different database than the one reported here.
   */
  @Override
  public final String getDatabaseName() {
    return "PlayConsole";
  }

  /**
   * Built once when the class loads and filled only by the static block below, so every method
   * sees the same 27 patterns. NO_MATCH makes match() return -1 for any URI that fits no pattern;
   * each switch sends -1 to its default branch, except query, which has no default and so takes no
   * branch at all.
   */
  private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    // All patterns share one authority. In UriMatcher, "#" matches a single segment of digits and
    // "*" a single segment of any text, so user positions and detail sub-ids accept any text while
    // developer, app and numbered detail positions accept only digits. Codes come in groups per
    // table: a bare collection path such as "users" and one or more nested paths whose wildcard
    // segments become WHERE arguments. The numbers registered here are the case labels used by
    // every switch below, so renumbering one means editing all six methods.
    uriMatcher.addURI("com.google.android.apps.playconsole", "users", 0);
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*", 1);
    uriMatcher.addURI("com.google.android.apps.playconsole", "developer-accesses", 2);
    // Code 3 splits into segments users(0), user(1), developer-accesses(2) and developer
    // number(3). query, delete and update read indexes 1 and 3 from this layout, so adding or
    // removing a segment in this pattern would shift the values those methods bind.
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developer-accesses/#", 3);
    uriMatcher.addURI("com.google.android.apps.playconsole", "developers", 4);
    uriMatcher.addURI("com.google.android.apps.playconsole", "developers/#", 5);
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers", 6);
    uriMatcher.addURI("com.google.android.apps.playconsole", "apps", 7);
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/apps/#", 8);
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/apps", 9);
    uriMatcher.addURI("com.google.android.apps.playconsole", "app-details", 10);
    // Code 11 has nine segments. Index 7 (digits only) and index 8 (any text) hold the detail id
    // and sub-id, which are bound as detailId and detailSubId after userId, developerId and appId
    // taken from indexes 1, 3 and 5.
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/apps/#/details/#/*", 11);
    uriMatcher.addURI("com.google.android.apps.playconsole", "user-details", 12);
    // Code 13 hangs directly off the user with no developer or app segment, so its detail id and
    // sub-id sit at indexes 3 and 4 rather than 7 and 8 as in code 11.
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/user-details/#/*", 13);
    uriMatcher.addURI("com.google.android.apps.playconsole", "developer-details", 14);
    // Code 15 puts the literal developer-details at index 4, so its numeric detail id and text
    // sub-id are read from indexes 5 and 6.
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/developer-details/#/*", 15);
    uriMatcher.addURI("com.google.android.apps.playconsole", "reviews", 16);
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/apps/#/reviews", 17);
    // Code 18 ends in "*", so a review identifier may be any text, not only digits; the methods
    // read it from index 7, after the literal "reviews" at index 6.
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/apps/#/reviews/*", 18);
    // "apps/pinned" and "apps/pinned/synced" are two- and three-segment patterns, so they never
    // collide with the one-segment "apps" of code 7. Within each pinned family, the per-app form
    // (codes 20 and 23) and the per-developer form (codes 21 and 24) differ in whether a number
    // sits between "apps" and "pinned".
    uriMatcher.addURI("com.google.android.apps.playconsole", "apps/pinned", 19);
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/apps/#/pinned", 20);
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/apps/pinned", 21);
    uriMatcher.addURI("com.google.android.apps.playconsole", "apps/pinned/synced", 22);
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/apps/#/pinned/synced", 23);
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/apps/pinned/synced", 24);
    // Code 26 binds its user position to a column named userName, while every other user-scoped
    // code binds the same position to userId, so callers must put the value stored in that column
    // into the path.
    uriMatcher.addURI("com.google.android.apps.playconsole", "settings", 25);
    uriMatcher.addURI("com.google.android.apps.playconsole", "users/*/developers/#/settings", 26);
  }

  /**
   * Maps each matched code to a MIME type, using the "vnd.android.cursor.dir/" prefix for URIs
   * that can return many rows and "vnd.android.cursor.item/" for URIs naming one row. Example:
   * users/u1 matches code 1 and yields vnd.android.cursor.item/user. An unmatched URI throws
   * IllegalArgumentException here, while query returns null for the same URI.
   */
  @Override
  public final String getType(Uri uri) {
    switch (uriMatcher.match(uri)) {
      case 0:
        return "vnd.android.cursor.dir/user";
      case 1:
        return "vnd.android.cursor.item/user";
      case 2:
        return "vnd.android.cursor.dir/developer-access";
      case 3:
        return "vnd.android.cursor.item/developer-access";
      case 4:
        return "vnd.android.cursor.dir/developer";
      case 5:
        return "vnd.android.cursor.item/developer";
      // Code 6 has its own dir type, user-accessible-developer, and no item form, since its
      // pattern carries only the user segment.
      case 6:
        return "vnd.android.cursor.dir/user-accessible-developer";
      case 7:
        return "vnd.android.cursor.dir/app";
      case 8:
        return "vnd.android.cursor.item/app";
      // Code 9 is scoped to one user and developer yet still covers several apps, so it reports
      // the same dir type as the bare "apps" path of code 7.
      case 9:
        return "vnd.android.cursor.dir/app";
      case 10:
        return "vnd.android.cursor.dir/app-detail";
      case 11:
        return "vnd.android.cursor.item/app-detail";
      case 12:
        return "vnd.android.cursor.dir/user-detail";
      case 13:
        return "vnd.android.cursor.item/user-detail";
      case 14:
        return "vnd.android.cursor.dir/developer-detail";
      case 15:
        return "vnd.android.cursor.item/developer-detail";
      // Codes 16 and 17 share one case: the bare reviews path and the per-app reviews path both
      // describe a list of review rows, while code 18 names a single review.
      case 16:
      case 17:
        return "vnd.android.cursor.dir/review";
      case 18:
        return "vnd.android.cursor.item/review";
      // All three pin-state codes report the dir type, including code 20 whose path names a single
      // app; codes 22 to 24 follow the same rule with the synced-pin-state type.
      case 19:
      case 20:
      case 21:
        return "vnd.android.cursor.dir/pin-state";
      case 22:
      case 23:
      case 24:
        return "vnd.android.cursor.dir/synced-pin-state";
      // The bare settings path is reported as a dir, and code 26, scoped to one user name and
      // developer, as an item.
      case 25:
        return "vnd.android.cursor.dir/settings";
      case 26:
        return "vnd.android.cursor.item/settings";
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  /**
   * Picks a table by match code and forwards projection, selection, arguments and sort order to
   * SQLiteDatabase.query, with null GROUP BY and HAVING. For nested codes the caller's selection
   * is combined with key equalities drawn from the path, so both filters apply. An unmatched URI
   * falls through the switch and yields null instead of an exception.
   */
  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    // Remains null when no case runs; the check after the switch then skips notification
    // registration and null goes back to the caller.
    Cursor retCursor = null;
    switch (uriMatcher.match(uri)) {
      // Collection codes pass the caller's selection through unchanged, so a null selection reads
      // every row of the table.
      case 0: {
            retCursor =
          FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("User", projection, selection, selectionArgs, null, null, sortOrder);
            break;
      }
      case 1: {

        // getPathSegments gives the decoded path parts without the authority; index 0 is the
        // literal "users" and index 1 the text matched by "*".
        List<String> pathSegments = uri.getPathSegments();
        // concatenateWhere wraps both parts in parentheses and joins them with AND, or returns
        // just "id = ?" when the caller gave no selection. appendSelectionArgs puts the caller's
        // arguments first, matching the caller's placeholders coming first in the combined clause.
        // Example: selection "a = ?" with ["x"] on users/u1 becomes "(a = ?) AND (id = ?)" with
        // ["x", "u1"].
        retCursor =
          FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .query("User", projection, DatabaseUtils.concatenateWhere(selection, "id = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1)}), null, null, sortOrder);
        break;
      }
      case 2: {
            retCursor =
          FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("DeveloperAccountAccess", projection, selection, selectionArgs, null, null, sortOrder);
            break;
      }
      case 3: {

        // Code 3 binds the user from index 1 and the developer from index 3, skipping the literal
        // "developer-accesses" at index 2; the array order must follow the placeholder order in
        // the clause, because SQLite binds arguments by position.
        List<String> pathSegments = uri.getPathSegments();
        retCursor =
          FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .query("DeveloperAccountAccess", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}), null, null, sortOrder);
        break;
      }
      case 4: {
            retCursor =
          FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("Developer", projection, selection, selectionArgs, null, null, sortOrder);
            break;
      }
      case 5: {

        // The numeric developer segment is passed as a string, as every selection argument is;
        // only its position, index 1, differs from the user item code.
        List<String> pathSegments = uri.getPathSegments();
        retCursor =
          FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .query("Developer", projection, DatabaseUtils.concatenateWhere(selection, "id = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1)}), null, null, sortOrder);
        break;
      }
      case 6: {
            // Code 6 reads its own table, UserAccessibleDeveloper, filtered by user only; no write
            // method here has a branch for this code.
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("UserAccessibleDeveloper", projection, DatabaseUtils.concatenateWhere(selection, "userId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1)}), null, null, sortOrder);
            break;
        }
        case 7: {
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("App", projection, selection, selectionArgs, null, null, sortOrder);
            break;
        }
        case 8: {

            // Code 8 filters App rows by the column id, while the Review, PinnedApp and
            // SyncedPinnedApp codes filter the same path position by appId. Example:
            // users/u1/developers/7/apps/12 gives "userId = ? AND developerId = ? AND id = ?" with
            // [u1, 7, 12].
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("App", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND id = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}), null, null, sortOrder);
            break;
        }
        case 9: {
            // Code 9 drops the app segment and so returns every App row for one user and developer
            // pair; any caller selection narrows that set further.
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("App", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}), null, null, sortOrder);
            break;
        }
        case 10: {
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("Detail", projection, selection, selectionArgs, null, null, sortOrder);
            break;
        }
        case 11: {

            // Code 11 binds five values in the order userId, developerId, appId, detailId,
            // detailSubId from indexes 1, 3, 5, 7 and 8. Example:
            // users/u1/developers/7/apps/12/details/3/b binds u1, 7, 12, 3 and b.
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("Detail", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ? AND detailId = ? AND detailSubId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5), pathSegments.get(7), pathSegments.get(8)}), null, null, sortOrder);
            break;
        }
        case 12: {
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("UserDetail", projection, selection, selectionArgs, null, null, sortOrder);
            break;
        }
        case 13: {

            // Code 13 reads UserDetail with three keys; index 2 holds the literal "user-details"
            // and is skipped, so indexes 3 and 4 fill userDetailId and userDetailSubId.
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("UserDetail", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND userDetailId = ? AND userDetailSubId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(4)}), null, null, sortOrder);
            break;
        }
        case 14: {
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("DeveloperDetail", projection, selection, selectionArgs, null, null, sortOrder);
            break;
        }
        case 15: {

            // Code 15 example: users/u1/developers/7/developer-details/3/b splits into [users, u1,
            // developers, 7, developer-details, 3, b] and binds u1, 7, 3 and b.
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("DeveloperDetail", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND developerDetailId = ? AND developerDetailSubId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5), pathSegments.get(6)}), null, null, sortOrder);
            break;
        }
        case 16: {
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("Review", projection, selection, selectionArgs, null, null, sortOrder);
            break;
        }
        case 17: {
            // Code 17 returns all reviews for one app. Example with caller arguments: selection "r
            // > ?" with ["3"] on users/u1/developers/7/apps/12/reviews becomes "(r > ?) AND
            // (userId = ? AND developerId = ? AND appId = ?)" with ["3", "u1", "7", "12"].
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("Review", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}), null, null, sortOrder);
            break;
        }
        case 18: {

            // Code 18 adds reviewId from index 7 to the three keys of code 17, narrowing the
            // result to one review under that app.
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("Review", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ? AND reviewId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5), pathSegments.get(7)}), null, null, sortOrder);
            break;
        }
        case 19: {
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("PinnedApp", projection, selection, selectionArgs, null, null, sortOrder);
            break;
        }
        case 20: {
            // The PinnedApp codes follow the App path shapes but key the app position on appId;
            // code 20 covers one app and code 21 every pinned row under one developer.
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("PinnedApp", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}), null, null, sortOrder);
            break;
        }
        case 21: {
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("PinnedApp", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}), null, null, sortOrder);
            break;
        }
        case 22: {
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("SyncedPinnedApp", projection, selection, selectionArgs, null, null, sortOrder);
            break;
        }
        case 23: {
            // The SyncedPinnedApp codes use the same path shapes and keys as the PinnedApp codes
            // but read a separate table.
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("SyncedPinnedApp", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}), null, null, sortOrder);
            break;
        }
        case 24: {

            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("SyncedPinnedApp", projection, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}), null, null, sortOrder);
            break;
        }
        case 25: {
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase().query("Settings", projection, selection, selectionArgs, null, null, sortOrder);
            break;
        }
        case 26: {

            // Code 26 binds index 1 to userName and index 3 to developerId, so its filter is
            // "userName = ? AND developerId = ?".
            List<String> pathSegments = uri.getPathSegments();
            retCursor =
            FlowManager.getDatabase("PlayConsole").getWritableDatabase()
                .query("Settings", projection, DatabaseUtils.concatenateWhere(selection, "userName = ? AND developerId = ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}), null, null, sortOrder);
            break;
        }
        
    }

    // retCursor is null only when no case ran. setNotificationUri ties the cursor to the exact
    // request URI, so a later notifyChange on that URI, such as the ones the write methods below
    // send, tells the cursor's holders that its data changed.
    if(retCursor != null) {
        retCursor.setNotificationUri(getContext().getContentResolver(), uri);
    }
    return retCursor;
  }

  /**
   * Writes values into the table chosen by the match code and returns the request URI with the new
   * row id appended. The path only picks the table: nested item codes do not copy their path keys
   * into values, so only the columns passed in are written. Each branch uses the conflict
   * algorithm that the table's TableAdapter reports through getInsertConflictMode, converted by
   * ConflictMode.toSqliteAlgorithm.
   */
  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    // Assigned in every case branch; the default branch throws, which is why the compiler accepts
    // reading it after the switch.
    Uri returnUri;
    switch (uriMatcher.match(uri)) {
      case 0: { // User
            long _id;
          // The adapter is looked up only to read the table's insert conflict mode for the call
          // below.
          TableAdapter adapterUser = FlowManager.getModelAdapter("PlayConsole", "User");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("User", null, values, ConflictMode.toSqliteAlgorithm(adapterUser.getInsertConflictMode()));
          // The notification is sent right after the insert call, before anything checks _id, so
          // observers of the URI hear of the attempt even when SQLiteDatabase reported failure as
          // -1 instead of throwing.
          getContext().getContentResolver().notifyChange(uri, null, false);
          // Example: a row added through "users" that gets id 42 yields ".../users/42", which code
          // 1 matches on later calls; an insert that returned -1 yields a URI ending in "-1".
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 1: { // User
            long _id;
          TableAdapter adapterUser = FlowManager.getModelAdapter("PlayConsole", "User");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("User", null, values, ConflictMode.toSqliteAlgorithm(adapterUser.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 2: { // DeveloperAccountAccess
            long _id;
          TableAdapter adapterDeveloperAccountAccess = FlowManager.getModelAdapter("PlayConsole", "DeveloperAccountAccess");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("DeveloperAccountAccess", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloperAccountAccess.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 3: { // DeveloperAccountAccess
            long _id;
          TableAdapter adapterDeveloperAccountAccess = FlowManager.getModelAdapter("PlayConsole", "DeveloperAccountAccess");
          // Code 3's path keys are not merged into values, so the caller must supply the userId
          // and developerId columns itself for the new row to hold them.
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("DeveloperAccountAccess", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloperAccountAccess.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 4: { // Developer
            long _id;
          TableAdapter adapterDeveloper = FlowManager.getModelAdapter("PlayConsole", "Developer");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Developer", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloper.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 5: { // Developer
            long _id;
          TableAdapter adapterDeveloper = FlowManager.getModelAdapter("PlayConsole", "Developer");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Developer", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloper.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 7: { // App
            long _id;
          TableAdapter adapterApp = FlowManager.getModelAdapter("PlayConsole", "App");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("App", null, values, ConflictMode.toSqliteAlgorithm(adapterApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 8: { // App
            long _id;
          TableAdapter adapterApp = FlowManager.getModelAdapter("PlayConsole", "App");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("App", null, values, ConflictMode.toSqliteAlgorithm(adapterApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 9: { // App
            long _id;
          TableAdapter adapterApp = FlowManager.getModelAdapter("PlayConsole", "App");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("App", null, values, ConflictMode.toSqliteAlgorithm(adapterApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 10: { // Detail
            long _id;
          TableAdapter adapterDetail = FlowManager.getModelAdapter("PlayConsole", "Detail");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Detail", null, values, ConflictMode.toSqliteAlgorithm(adapterDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 11: { // Detail
            long _id;
          TableAdapter adapterDetail = FlowManager.getModelAdapter("PlayConsole", "Detail");
          // Code 11 ignores its five path keys on insert just as the collection code 10 does; both
          // write exactly the given values into Detail.
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Detail", null, values, ConflictMode.toSqliteAlgorithm(adapterDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 12: { // UserDetail
            long _id;
          TableAdapter adapterUserDetail = FlowManager.getModelAdapter("PlayConsole", "UserDetail");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("UserDetail", null, values, ConflictMode.toSqliteAlgorithm(adapterUserDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 13: { // UserDetail
            long _id;
          TableAdapter adapterUserDetail = FlowManager.getModelAdapter("PlayConsole", "UserDetail");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("UserDetail", null, values, ConflictMode.toSqliteAlgorithm(adapterUserDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 14: { // DeveloperDetail
            long _id;
          TableAdapter adapterDeveloperDetail = FlowManager.getModelAdapter("PlayConsole", "DeveloperDetail");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("DeveloperDetail", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloperDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 15: { // DeveloperDetail
            long _id;
          TableAdapter adapterDeveloperDetail = FlowManager.getModelAdapter("PlayConsole", "DeveloperDetail");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("DeveloperDetail", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloperDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 16: { // Review
            long _id;
          TableAdapter adapterReview = FlowManager.getModelAdapter("PlayConsole", "Review");
          // All three review codes write to Review the same way; the per-app and per-review paths
          // only change the URI that is notified and that the new id is appended to.
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Review", null, values, ConflictMode.toSqliteAlgorithm(adapterReview.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 17: { // Review
            long _id;
          TableAdapter adapterReview = FlowManager.getModelAdapter("PlayConsole", "Review");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Review", null, values, ConflictMode.toSqliteAlgorithm(adapterReview.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 18: { // Review
            long _id;
          TableAdapter adapterReview = FlowManager.getModelAdapter("PlayConsole", "Review");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Review", null, values, ConflictMode.toSqliteAlgorithm(adapterReview.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 19: { // PinnedApp
            long _id;
          TableAdapter adapterPinnedApp = FlowManager.getModelAdapter("PlayConsole", "PinnedApp");
          // Pin-state rows go through the PinnedApp adapter's conflict mode, which may differ from
          // the App table's, so each table's insert behaviour on a duplicate key is set by its own
          // adapter.
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("PinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 20: { // PinnedApp
            long _id;
          TableAdapter adapterPinnedApp = FlowManager.getModelAdapter("PlayConsole", "PinnedApp");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("PinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 21: { // PinnedApp
            long _id;
          TableAdapter adapterPinnedApp = FlowManager.getModelAdapter("PlayConsole", "PinnedApp");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("PinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 22: { // SyncedPinnedApp
            long _id;
          TableAdapter adapterSyncedPinnedApp = FlowManager.getModelAdapter("PlayConsole", "SyncedPinnedApp");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("SyncedPinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterSyncedPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 23: { // SyncedPinnedApp
            long _id;
          TableAdapter adapterSyncedPinnedApp = FlowManager.getModelAdapter("PlayConsole", "SyncedPinnedApp");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("SyncedPinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterSyncedPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 24: { // SyncedPinnedApp
            long _id;
          TableAdapter adapterSyncedPinnedApp = FlowManager.getModelAdapter("PlayConsole", "SyncedPinnedApp");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("SyncedPinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterSyncedPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 25: { // Settings
            long _id;
          TableAdapter adapterSettings = FlowManager.getModelAdapter("PlayConsole", "Settings");
          // Settings rows follow the same rule: the Settings adapter decides how a clashing insert
          // is resolved.
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Settings", null, values, ConflictMode.toSqliteAlgorithm(adapterSettings.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      case 26: { // Settings
            long _id;
          TableAdapter adapterSettings = FlowManager.getModelAdapter("PlayConsole", "Settings");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Settings", null, values, ConflictMode.toSqliteAlgorithm(adapterSettings.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          returnUri = ContentUris.withAppendedId(uri, _id);
          break;
      }
      
        // Unmatched URIs and code 6 end here with IllegalStateException, unlike getType and
        // delete, which throw IllegalArgumentException for the same input.
        default:
            throw new IllegalStateException("Unknown Uri" + uri);
    }
    return returnUri;
  }

  /**
   * Runs the same table choice, conflict lookup, insert and notification as insert, but returns a
   * row count in place of a URI: 1 when SQLite returned a positive row id and 0 otherwise. It
   * overrides a protected hook of BaseDatabaseProvider and has the same set of handled codes as
   * insert.
   */
  @Override
  protected final int insertRow(Uri uri, ContentValues values) {
    switch (uriMatcher.match(uri)) {
      case 0: { // User
            long _id;
          TableAdapter adapterUser = FlowManager.getModelAdapter("PlayConsole", "User");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("User", null, values, ConflictMode.toSqliteAlgorithm(adapterUser.getInsertConflictMode()));
          // The notification fires before the id is checked, so observers are told even when the
          // method goes on to return 0.
          getContext().getContentResolver().notifyChange(uri, null, false);
          // Any id of 0 or below, including the -1 that SQLiteDatabase returns for a failed
          // insert, is reported as 0 rows.
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 1: { // User
            long _id;
          TableAdapter adapterUser = FlowManager.getModelAdapter("PlayConsole", "User");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("User", null, values, ConflictMode.toSqliteAlgorithm(adapterUser.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 2: { // DeveloperAccountAccess
            long _id;
          TableAdapter adapterDeveloperAccountAccess = FlowManager.getModelAdapter("PlayConsole", "DeveloperAccountAccess");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("DeveloperAccountAccess", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloperAccountAccess.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 3: { // DeveloperAccountAccess
            long _id;
          TableAdapter adapterDeveloperAccountAccess = FlowManager.getModelAdapter("PlayConsole", "DeveloperAccountAccess");
          // As in insert, code 3's path keys are not added to values; only the columns the caller
          // supplied reach DeveloperAccountAccess.
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("DeveloperAccountAccess", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloperAccountAccess.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 4: { // Developer
            long _id;
          TableAdapter adapterDeveloper = FlowManager.getModelAdapter("PlayConsole", "Developer");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Developer", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloper.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 5: { // Developer
            long _id;
          TableAdapter adapterDeveloper = FlowManager.getModelAdapter("PlayConsole", "Developer");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Developer", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloper.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 7: { // App
            long _id;
          TableAdapter adapterApp = FlowManager.getModelAdapter("PlayConsole", "App");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("App", null, values, ConflictMode.toSqliteAlgorithm(adapterApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 8: { // App
            long _id;
          TableAdapter adapterApp = FlowManager.getModelAdapter("PlayConsole", "App");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("App", null, values, ConflictMode.toSqliteAlgorithm(adapterApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 9: { // App
            long _id;
          TableAdapter adapterApp = FlowManager.getModelAdapter("PlayConsole", "App");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("App", null, values, ConflictMode.toSqliteAlgorithm(adapterApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 10: { // Detail
            long _id;
          TableAdapter adapterDetail = FlowManager.getModelAdapter("PlayConsole", "Detail");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Detail", null, values, ConflictMode.toSqliteAlgorithm(adapterDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 11: { // Detail
            long _id;
          TableAdapter adapterDetail = FlowManager.getModelAdapter("PlayConsole", "Detail");
          // Code 11 writes only the given values to Detail; its five path segments are not used
          // for the write.
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Detail", null, values, ConflictMode.toSqliteAlgorithm(adapterDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 12: { // UserDetail
            long _id;
          TableAdapter adapterUserDetail = FlowManager.getModelAdapter("PlayConsole", "UserDetail");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("UserDetail", null, values, ConflictMode.toSqliteAlgorithm(adapterUserDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 13: { // UserDetail
            long _id;
          TableAdapter adapterUserDetail = FlowManager.getModelAdapter("PlayConsole", "UserDetail");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("UserDetail", null, values, ConflictMode.toSqliteAlgorithm(adapterUserDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 14: { // DeveloperDetail
            long _id;
          TableAdapter adapterDeveloperDetail = FlowManager.getModelAdapter("PlayConsole", "DeveloperDetail");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("DeveloperDetail", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloperDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 15: { // DeveloperDetail
            long _id;
          TableAdapter adapterDeveloperDetail = FlowManager.getModelAdapter("PlayConsole", "DeveloperDetail");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("DeveloperDetail", null, values, ConflictMode.toSqliteAlgorithm(adapterDeveloperDetail.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 16: { // Review
            long _id;
          TableAdapter adapterReview = FlowManager.getModelAdapter("PlayConsole", "Review");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Review", null, values, ConflictMode.toSqliteAlgorithm(adapterReview.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 17: { // Review
            long _id;
          TableAdapter adapterReview = FlowManager.getModelAdapter("PlayConsole", "Review");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Review", null, values, ConflictMode.toSqliteAlgorithm(adapterReview.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 18: { // Review
            long _id;
          TableAdapter adapterReview = FlowManager.getModelAdapter("PlayConsole", "Review");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Review", null, values, ConflictMode.toSqliteAlgorithm(adapterReview.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 19: { // PinnedApp
            long _id;
          TableAdapter adapterPinnedApp = FlowManager.getModelAdapter("PlayConsole", "PinnedApp");
          // Each pin-state branch looks up the PinnedApp adapter on every call instead of caching
          // it, so the conflict mode read is whatever the adapter reports at that moment.
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("PinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 20: { // PinnedApp
            long _id;
          TableAdapter adapterPinnedApp = FlowManager.getModelAdapter("PlayConsole", "PinnedApp");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("PinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 21: { // PinnedApp
            long _id;
          TableAdapter adapterPinnedApp = FlowManager.getModelAdapter("PlayConsole", "PinnedApp");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("PinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 22: { // SyncedPinnedApp
            long _id;
          TableAdapter adapterSyncedPinnedApp = FlowManager.getModelAdapter("PlayConsole", "SyncedPinnedApp");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("SyncedPinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterSyncedPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 23: { // SyncedPinnedApp
            long _id;
          TableAdapter adapterSyncedPinnedApp = FlowManager.getModelAdapter("PlayConsole", "SyncedPinnedApp");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("SyncedPinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterSyncedPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 24: { // SyncedPinnedApp
            long _id;
          TableAdapter adapterSyncedPinnedApp = FlowManager.getModelAdapter("PlayConsole", "SyncedPinnedApp");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("SyncedPinnedApp", null, values, ConflictMode.toSqliteAlgorithm(adapterSyncedPinnedApp.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 25: { // Settings
            long _id;
          TableAdapter adapterSettings = FlowManager.getModelAdapter("PlayConsole", "Settings");
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Settings", null, values, ConflictMode.toSqliteAlgorithm(adapterSettings.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      case 26: { // Settings
            long _id;
          TableAdapter adapterSettings = FlowManager.getModelAdapter("PlayConsole", "Settings");
          // Code 26 inserts into Settings without adding the userName and developerId from its
          // path.
          _id =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().insertWithOnConflict("Settings", null, values, ConflictMode.toSqliteAlgorithm(adapterSettings.getInsertConflictMode()));
          getContext().getContentResolver().notifyChange(uri, null, false);
          if (_id > 0) {
            return 1;
          } else {
            return 0;
          }
      }
      
      // Unmatched URIs and code 6 throw IllegalStateException; every matched case returns inside
      // its own block, so nothing follows the switch.
      default:
        throw new IllegalStateException("Unknown Uri" + uri);
    }
  }

  /**
   * Removes rows from the chosen table, using the caller's selection alone for collection codes
   * and the caller's selection ANDed with path keys for nested codes. Returns the number of
   * deleted rows and notifies the request URI only when that number is above zero. A null
   * selection on a collection code deletes every row in that table.
   */
  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    switch (uriMatcher.match(uri)) {
      case 0: {
            // SQLiteDatabase.delete returns an int; it is widened to long here and narrowed again
            // on return, so no value is lost.
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("User", selection, selectionArgs);

          // Skipping the notification when nothing was deleted spares observers of this URI a
          // reload for a change that did not happen.
          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 1: {

            // Example: users/u1 with no caller selection deletes rows whose id equals "u1" and
            // returns how many were removed, 0 if none matched.
            List<String> pathSegments = uri.getPathSegments();
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("User", DatabaseUtils.concatenateWhere(selection, "id = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 2: {
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("DeveloperAccountAccess", selection, selectionArgs);

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 3: {

            List<String> pathSegments = uri.getPathSegments();
            // Code 3 deletes the access rows for one user and developer pair; a caller selection
            // can narrow that further but cannot widen it, because the path keys are ANDed on.
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("DeveloperAccountAccess", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 4: {
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("Developer", selection, selectionArgs);

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 5: {

            List<String> pathSegments = uri.getPathSegments();
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("Developer", DatabaseUtils.concatenateWhere(selection, "id = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 7: {
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("App", selection, selectionArgs);

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 8: {

            List<String> pathSegments = uri.getPathSegments();
            // Code 8 deletes by the App table's id column, so users/u1/developers/7/apps/12
            // removes the row with userId u1, developerId 7 and id 12, if it exists.
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("App", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND id = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 9: {

            List<String> pathSegments = uri.getPathSegments();
            // Code 9 removes every App row for one user and developer pair when the caller passes
            // no selection.
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("App", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 10: {
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("Detail", selection, selectionArgs);

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 11: {

            List<String> pathSegments = uri.getPathSegments();
            // Code 11 ANDs all five key equalities, so at most the rows matching that exact detail
            // id and sub-id under the user, developer and app are removed.
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("Detail", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ? AND detailId = ? AND detailSubId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5), pathSegments.get(7), pathSegments.get(8)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 12: {
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("UserDetail", selection, selectionArgs);

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 13: {

            List<String> pathSegments = uri.getPathSegments();
            // Code 13 removes UserDetail rows by user, detail id and sub-id, read from indexes 1,
            // 3 and 4.
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("UserDetail", DatabaseUtils.concatenateWhere(selection, "userId = ? AND userDetailId = ? AND userDetailSubId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(4)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 14: {
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("DeveloperDetail", selection, selectionArgs);

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 15: {

            List<String> pathSegments = uri.getPathSegments();
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("DeveloperDetail", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND developerDetailId = ? AND developerDetailSubId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5), pathSegments.get(6)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 16: {
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("Review", selection, selectionArgs);

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 17: {

            List<String> pathSegments = uri.getPathSegments();
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("Review", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 18: {

            List<String> pathSegments = uri.getPathSegments();
            // Example: users/u1/developers/7/apps/12/reviews/r9 deletes where userId is u1,
            // developerId 7, appId 12 and reviewId r9, plus any caller selection.
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("Review", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ? AND reviewId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5), pathSegments.get(7)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 19: {
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("PinnedApp", selection, selectionArgs);

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 20: {

            List<String> pathSegments = uri.getPathSegments();
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("PinnedApp", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 21: {

            List<String> pathSegments = uri.getPathSegments();
            // Code 21 clears every PinnedApp row under one developer, while code 20 removes the
            // row for one app.
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("PinnedApp", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 22: {
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("SyncedPinnedApp", selection, selectionArgs);

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 23: {

            List<String> pathSegments = uri.getPathSegments();
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("SyncedPinnedApp", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 24: {

            List<String> pathSegments = uri.getPathSegments();
            // Code 24 does the same for SyncedPinnedApp rows under one user and developer.
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("SyncedPinnedApp", DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      case 25: {
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().delete("Settings", selection, selectionArgs);

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;
      }
      case 26: {

            List<String> pathSegments = uri.getPathSegments();
            // Code 26 deletes Settings rows by userName and developerId, not by userId.
            long rowsUpdated =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .delete("Settings", DatabaseUtils.concatenateWhere(selection, "userName = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}));

          if (rowsUpdated > 0) {
        getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) rowsUpdated;

      }
      
        // Unmatched URIs and code 6 throw IllegalArgumentException here, matching getType but not
        // insert or update.
        default:
            throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  /**
   * Changes rows chosen the same way delete chooses them, by caller selection for collection codes
   * and caller selection ANDed with path keys for nested codes, and notifies the request URI only
   * if at least one row changed. Every branch passes ConflictMode.ABORT to toSqliteAlgorithm, not
   * the adapter's insert conflict mode that insert uses, so the table adapters do not affect how
   * updates handle constraint conflicts.
   */
  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    switch (uriMatcher.match(uri)) {
      case 0: { // User
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "User");
          // updateWithOnConflict returns the number of rows changed; a null selection on this
          // collection code changes every User row.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("User", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 1: { // User
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "User");

          // Path keys only decide which rows match; values may still name the key columns
          // themselves, and those columns are written like any other.
          List<String> pathSegments = uri.getPathSegments();
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("User", values, DatabaseUtils.concatenateWhere(selection, "id = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 2: { // DeveloperAccountAccess
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "DeveloperAccountAccess");
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("DeveloperAccountAccess", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 3: { // DeveloperAccountAccess
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "DeveloperAccountAccess");

          List<String> pathSegments = uri.getPathSegments();
          // Example: users/u1/developer-accesses/7 with selection null updates rows where userId
          // is u1 and developerId 7.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("DeveloperAccountAccess", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 4: { // Developer
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "Developer");
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("Developer", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 5: { // Developer
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "Developer");

          List<String> pathSegments = uri.getPathSegments();
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("Developer", values, DatabaseUtils.concatenateWhere(selection, "id = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 7: { // App
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "App");
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("App", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 8: { // App
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "App");

          List<String> pathSegments = uri.getPathSegments();
          // Code 8 matches App rows by id at path index 5, the same column delete and query use
          // for this code.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("App", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND id = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 9: { // App
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "App");

          List<String> pathSegments = uri.getPathSegments();
          // Code 9 updates every App row for one user and developer pair, narrowed by any caller
          // selection.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("App", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 10: { // Detail
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "Detail");
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("Detail", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 11: { // Detail
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "Detail");

          List<String> pathSegments = uri.getPathSegments();
          // Code 11 binds five arguments after the caller's; a caller selection with two
          // placeholders and two arguments yields seven arguments in all, in the order the clause
          // expects.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("Detail", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ? AND detailId = ? AND detailSubId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5), pathSegments.get(7), pathSegments.get(8)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 12: { // UserDetail
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "UserDetail");
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("UserDetail", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 13: { // UserDetail
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "UserDetail");

          List<String> pathSegments = uri.getPathSegments();
          // Code 13 narrows UserDetail updates to one user, detail id and sub-id.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("UserDetail", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND userDetailId = ? AND userDetailSubId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(4)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 14: { // DeveloperDetail
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "DeveloperDetail");
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("DeveloperDetail", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 15: { // DeveloperDetail
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "DeveloperDetail");

          List<String> pathSegments = uri.getPathSegments();
          // Code 15 reads detail id and sub-id from indexes 5 and 6, past the literal
          // developer-details at index 4.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("DeveloperDetail", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND developerDetailId = ? AND developerDetailSubId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5), pathSegments.get(6)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 16: { // Review
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "Review");
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("Review", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 17: { // Review
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "Review");

          List<String> pathSegments = uri.getPathSegments();
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("Review", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 18: { // Review
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "Review");

          List<String> pathSegments = uri.getPathSegments();
          // Code 18 updates one review at most per distinct key set, under the given user,
          // developer and app.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("Review", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ? AND reviewId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5), pathSegments.get(7)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 19: { // PinnedApp
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "PinnedApp");
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("PinnedApp", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 20: { // PinnedApp
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "PinnedApp");

          List<String> pathSegments = uri.getPathSegments();
          // Code 20 updates the pin rows for one app; code 21 below updates every pin row under
          // the developer.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("PinnedApp", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 21: { // PinnedApp
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "PinnedApp");

          List<String> pathSegments = uri.getPathSegments();
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("PinnedApp", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 22: { // SyncedPinnedApp
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "SyncedPinnedApp");
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("SyncedPinnedApp", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 23: { // SyncedPinnedApp
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "SyncedPinnedApp");

          List<String> pathSegments = uri.getPathSegments();
          // SyncedPinnedApp updates use the same key columns and indexes as the PinnedApp ones, on
          // their own table.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("SyncedPinnedApp", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ? AND appId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3), pathSegments.get(5)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 24: { // SyncedPinnedApp
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "SyncedPinnedApp");

          List<String> pathSegments = uri.getPathSegments();
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("SyncedPinnedApp", values, DatabaseUtils.concatenateWhere(selection, "userId = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      case 25: { // Settings
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "Settings");
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase().updateWithOnConflict("Settings", values, selection, selectionArgs, ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;
      }
      case 26: { // Settings
            long updateCount;
          FlowManager.getModelAdapter("PlayConsole", "Settings");

          List<String> pathSegments = uri.getPathSegments();
          // Code 26 matches Settings rows by userName and developerId from indexes 1 and 3.
          updateCount =
        FlowManager.getDatabase("PlayConsole").getWritableDatabase()
            .updateWithOnConflict("Settings", values, DatabaseUtils.concatenateWhere(selection, "userName = ? AND developerId = ?"),
              DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{pathSegments.get(1), pathSegments.get(3)}), ConflictMode.toSqliteAlgorithm(ConflictMode.ABORT));

          if (updateCount > 0) {
              getContext().getContentResolver().notifyChange(uri, null, false);
          }

          return (int) updateCount;

      }
      
      // Unmatched URIs and code 6 throw IllegalStateException, as in insert.
      default:
        throw new IllegalStateException("Unknown Uri" + uri);
    }
  }

}

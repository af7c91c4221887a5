/*
 * Exercises the app's content provider through a ContentResolver. A table-driven test walks each
 * URI pattern in PATTERNS through getType, insert, bulkInsert of a decoy row, query, update and
 * delete. It checks that flat URIs reach both rows and that URIs naming a row by its keys reach
 * only the inserted one. Two further tests cover the read-only users/u1/developers URI, which
 * combines an access row with a developer row, and an unknown URI, where each method fails in its
 * own way.
 */
package com.google.android.apps.playconsole.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application is used instead of the app's own, and the provider is still reached through
 * the resolver's authority.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayConsoleContentProviderTest {
  private static final String BASE = "content://com.google.android.apps.playconsole/";
  /**
   * Path prefix for user u1's developer 42, shared by the nested patterns.
   */
  private static final String U = "users/u1/developers/42/";

  /**
   * One row per URI pattern but code 6: the path, a column that an update sets to 7, then the row's
   * keys. The first key of the decoy row differs, so a nested URI must leave the decoy alone.
   */
  private static final Object[][] PATTERNS = {
    {"users", "refreshTimeMillis", "id", "u1"},
    {"users/u1", "refreshTimeMillis", "id", "u1"},
    {"developer-accesses", "position", "userId", "u1", "developerId", 42},
    {"users/u1/developer-accesses/42", "position", "userId", "u1", "developerId", 42},
    {"developers", "name", "id", 42},
    {"developers/42", "name", "id", 42},
    {"apps", "title", "userId", "u1", "developerId", 42, "id", 7},
    {U + "apps/7", "title", "userId", "u1", "developerId", 42, "id", 7},
    {U + "apps", "title", "userId", "u1", "developerId", 42, "id", 7},
    {"app-details", "data", "userId", "u1", "developerId", 42, "appId", 7, "detailId", 3, "detailSubId", "x"},
    {U + "apps/7/details/3/x", "data", "userId", "u1", "developerId", 42, "appId", 7, "detailId", 3, "detailSubId", "x"},
    {"user-details", "data", "userId", "u1", "userDetailId", 3, "userDetailSubId", "x"},
    {"users/u1/user-details/3/x", "data", "userId", "u1", "userDetailId", 3, "userDetailSubId", "x"},
    {"developer-details", "data", "userId", "u1", "developerId", 42, "developerDetailId", 3, "developerDetailSubId", "x"},
    {U + "developer-details/3/x", "data", "userId", "u1", "developerId", 42, "developerDetailId", 3, "developerDetailSubId", "x"},
    {"reviews", "starRating", "userId", "u1", "developerId", 42, "appId", 7, "reviewId", "r"},
    {U + "apps/7/reviews", "starRating", "userId", "u1", "developerId", 42, "appId", 7, "reviewId", "r"},
    {U + "apps/7/reviews/r", "starRating", "userId", "u1", "developerId", 42, "appId", 7, "reviewId", "r"},
    {"apps/pinned", "appId", "userId", "u1", "developerId", 42, "appId", 7},
    {U + "apps/7/pinned", "appId", "userId", "u1", "developerId", 42, "appId", 7},
    {U + "apps/pinned", "appId", "userId", "u1", "developerId", 42, "appId", 7},
    {"apps/pinned/synced", "appId", "userId", "u1", "developerId", 42, "appId", 7},
    {U + "apps/7/pinned/synced", "appId", "userId", "u1", "developerId", 42, "appId", 7},
    {U + "apps/pinned/synced", "appId", "userId", "u1", "developerId", 42, "appId", 7},
    {"settings", "prefs", "userName", "u1", "developerId", 42},
    {U + "settings", "prefs", "userName", "u1", "developerId", 42},
  };

  private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

  @Test
  public void eachPatternQueriesInsertsUpdatesAndDeletesItsRows() {
    for (int i = 0; i < PATTERNS.length; i++) {
      Object[] pattern = PATTERNS[i];
      Uri uri = Uri.parse(BASE + pattern[0]);
      String path = (String) pattern[0];
      // Paths under users/ or developers/ name one row by its keys, so they reach only the
      // inserted row. For example, "users" counts u1 and d0, giving 2, while "users/u1" counts
      // only u1, giving 1. Paths such as "developer-accesses" or "developer-details" do not start
      // with "developers/", so they count as flat.
      int matching = path.startsWith("users/") || path.startsWith("developers/") ? 1 : 2;
      assertTrue(resolver.getType(uri).startsWith("vnd.android.cursor."));
      // Insert answers with a URI below the one it was given.
      assertTrue(resolver.insert(uri, row(pattern, null)).toString().startsWith(uri + "/"));
      // The decoy's first key becomes "d" plus the index for string keys, or 100 plus the index
      // for integer keys. Pattern 0 gets id "d0" and pattern 4 gets id 104, so decoys differ from
      // every pattern's real keys and from one another.
      ContentValues decoy = row(pattern, pattern[3] instanceof String ? "d" + i : (Object) (100 + i));
      assertEquals(1, resolver.bulkInsert(uri, new ContentValues[] {decoy}));
      // The path is the message, so a failure names the pattern.
      assertEquals(path, matching, count(uri));
      ContentValues change = new ContentValues();
      // Sets the pattern's chosen column to 7. The number of rows updated must equal the number of
      // rows matched.
      change.put((String) pattern[1], 7);
      assertEquals(path, matching, resolver.update(uri, change, null, null));
      assertEquals(matching, resolver.delete(uri, null, null));
      assertEquals(0, count(uri));
    }
  }

  @Test
  public void userDevelopersAreOnlyRead() {
    Uri uri = Uri.parse(BASE + "users/u1/developers");
    // row() reads keys from index 2 on, so the two leading entries are skipped.
    resolver.insert(Uri.parse(BASE + "developer-accesses"), row(new Object[] {0, 0, "userId", "u1", "developerId", 42, "position", 2}, null));
    resolver.insert(Uri.parse(BASE + "developers"), row(new Object[] {0, 0, "id", 42, "name", "n"}, null));
    // The id and name come from the developer row and sortKey from the access row's position, 2.
    try (Cursor cursor = resolver.query(uri, new String[] {"id", "name", "sortKey"}, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals(42, cursor.getLong(0));
      assertEquals("n", cursor.getString(1));
      assertEquals(2, cursor.getInt(2));
    }
    assertEquals("vnd.android.cursor.dir/user-accessible-developer", resolver.getType(uri));
    // This URI is read-only. Insert and update throw IllegalStateException, while delete throws
    // IllegalArgumentException.
    assertThrows(IllegalStateException.class, () -> resolver.insert(uri, new ContentValues()));
    assertThrows(IllegalStateException.class, () -> resolver.update(uri, new ContentValues(), null, null));
    assertThrows(IllegalArgumentException.class, () -> resolver.delete(uri, null, null));
  }

  @Test
  public void unknownUriFailsAsEachMethodSays() {
    Uri uri = Uri.parse(BASE + "nothing");
    // Query returns null for an unknown URI rather than throwing, while getType throws.
    assertNull(resolver.query(uri, null, null, null, null));
    assertThrows(IllegalStateException.class, () -> resolver.insert(uri, new ContentValues()));
    assertThrows(IllegalStateException.class, () -> resolver.update(uri, new ContentValues(), null, null));
    assertThrows(IllegalArgumentException.class, () -> resolver.delete(uri, null, null));
    assertThrows(IllegalArgumentException.class, () -> resolver.getType(uri));
  }

  private int count(Uri uri) {
    // Expects a non-null cursor, which holds only for known URIs. try-with-resources closes it.
    try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
      return cursor.getCount();
    }
  }

  /** The row's keys from index 2 on; a non-null decoy replaces the first key's value. */
  private static ContentValues row(Object[] pattern, Object decoy) {
    ContentValues values = new ContentValues();
    for (int i = 2; i < pattern.length; i += 2) {
      // The decoy applies only to the first key, at index 2.
      Object value = i == 2 && decoy != null ? decoy : pattern[i + 1];
      // Values must be String or Integer. Any other type fails the Integer cast.
      if (value instanceof String) {
        values.put((String) pattern[i], (String) value);
      } else {
        values.put((String) pattern[i], (Integer) value);
      }
    }
    return values;
  }
}

// Stands in for the push library's thread storage on this device (a bundled copy): each account's
// threads and notification preferences in an SQLite database, each stored thread shown as a
// notification through the NotificationManager until it is removed. Threads come from the push
// server, each first offered to the app's message handler, which may intercept it, or are made on
// this device. (The Room database of the library's newer storage is not on this device.)
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Pair;
import com.google.android.libraries.notifications.internal.storage.impl.room.ChimePerAccountRoomDatabase;
import java.util.ArrayList;
import java.util.List;

public final class ChimeThreadStorage implements ThreadStore, StorageWriter, TaskFactory {
  /** The notification channel the threads are shown on, made on the first. */
  static final String CHANNEL = "default";

  public ChimePerAccountRoomDatabase database;
  private final Context context;
  private final NotificationManager notifications;
  private final Provider<MessageHandler> handler;
  private final SQLiteDatabase db = SQLiteDatabase.create(null);

  public ChimeThreadStorage(Context context, Provider<MessageHandler> handler) {
    this.context = context;
    this.notifications = context.getSystemService(NotificationManager.class);
    this.handler = handler;
    db.execSQL("CREATE TABLE threads (account TEXT, thread_id TEXT, group_id TEXT,"
        + " reference INTEGER, state BLOB, PRIMARY KEY (account, thread_id))");
    db.execSQL("CREATE TABLE preferences (account TEXT, device INTEGER, key TEXT, state INTEGER,"
        + " PRIMARY KEY (account, device, key))");
  }

  /** Offers each thread the server sent to the message handler, and keeps those not intercepted. */
  public void receive(OwnerInfo owner, List<ThreadRecord> threads) {
    for (ThreadRecord thread : threads) {
      PushMessage message = new PushMessage(thread.key, new MetricData("", "", "", List.of()),
          System.currentTimeMillis(), 1, null);
      boolean intercepted = false;
      try {
        intercepted = ((InterceptResult) handler.get().handle(owner, message)).getIntercepted();
      } catch (RuntimeException e) {
        Log.w("GnpSdk", "No interception answer for thread " + thread.key, e);
      }
      if (!intercepted) {
        store(owner.id, thread.key, thread.groupId, 0);
      }
    }
  }

  @Override
  public String createLocalNotification(AccountId account, String threadId, String typeId,
      SdkMessage message, long expiryMicros, Uri2 payload) {
    store(account.id(), threadId, null, expiryMicros);
    return threadId;
  }

  /** Stores the thread, in place of one with its id, and shows it; it has reference bit 1. */
  private synchronized void store(String account, String threadId, String groupId, long expiryMicros) {
    ContentValues values = new ContentValues();
    values.put("account", account);
    values.put("thread_id", threadId);
    values.put("group_id", groupId);
    values.put("reference", 1);
    db.insertWithOnConflict("threads", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    if (notifications.getNotificationChannel(CHANNEL) == null) {
      notifications.createNotificationChannel(
          new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
    }
    android.app.Notification.Builder shown = new android.app.Notification.Builder(context, CHANNEL)
        .setSmallIcon(android.R.drawable.stat_notify_chat);
    if (expiryMicros > 0) {
      shown.setTimeoutAfter(Math.max(1, expiryMicros / 1000 - System.currentTimeMillis()));
    }
    notifications.notify(threadId, account.hashCode(), shown.build());
  }

  /** The account, id and group of each thread in the selection; a null account for every account. */
  private List<String[]> rows(AccountKey account, Selection selection) {
    StringBuilder where = new StringBuilder("1");
    List<String> args = new ArrayList<>();
    if (account != null) {
      where.append(" AND account = ?");
      args.add(((OwnerInfo) account).id);
    }
    if (selection != null) {
      where.append(" AND (").append(selection.sql).append(')');
      for (Object arg : selection.args) {
        args.add(String.valueOf(arg));
      }
    }
    List<String[]> rows = new ArrayList<>();
    try (Cursor cursor = db.query("threads", new String[] {"account", "thread_id", "group_id"},
        where.toString(), args.toArray(new String[0]), null, null, "rowid")) {
      while (cursor.moveToNext()) {
        rows.add(new String[] {cursor.getString(0), cursor.getString(1), cursor.getString(2)});
      }
    }
    return rows;
  }

  @Override
  public synchronized List<ThreadRecord> query(AccountKey account, Selection selection) {
    List<ThreadRecord> threads = new ArrayList<>();
    for (String[] row : rows(account, selection)) {
      ThreadRecord thread = new ThreadRecord();
      thread.key = row[1];
      thread.groupId = row[2];
      threads.add(thread);
    }
    return threads;
  }

  @Override
  public synchronized void delete(AccountKey account, Selection selection) {
    for (String[] row : rows(account, selection)) {
      db.delete("threads", "account = ? AND thread_id = ?", new String[] {row[0], row[1]});
      notifications.cancel(row[1], row[0].hashCode());
    }
  }

  @Override
  public void deleteAll() {
    delete(null, null);
  }

  /** Keeps the update's bytes as the state of each of the account's threads of the ids. */
  @Override
  public synchronized void writeThreads(AccountKey account, ThreadStateUpdate update,
      String actionId, int source, ThreadActionOptions options, List<String> threadIds) {
    ContentValues values = new ContentValues();
    values.put("state", update.toByteArray());
    for (String threadId : threadIds) {
      db.update("threads", values, "account = ? AND thread_id = ?",
          new String[] {((OwnerInfo) account).id, threadId});
    }
  }

  @Override
  public Object removeThreads(AccountId account, List<Preference> keys) {
    return preferences(account, 0, keys);
  }

  @Override
  public Object removeThreadsForDevice(AccountId account, List<Preference> keys) {
    return preferences(account, 1, keys);
  }

  /** The account's preferences of the keys, all for no key, with a successful outcome. */
  private synchronized Pair<OperationResult, ThreadSnapshot> preferences(AccountId account,
      int device, List<Preference> keys) {
    List<ThreadEntry> entries = new ArrayList<>();
    try (Cursor cursor = db.query("preferences", new String[] {"key", "state"},
        "account = ? AND device = ?", new String[] {account.id(), String.valueOf(device)}, null,
        null, "rowid")) {
      while (cursor.moveToNext()) {
        Preference key = new Preference(cursor.getString(0));
        if (keys.isEmpty() || keys.stream().anyMatch(wanted -> wanted.value.equals(key.value))) {
          entries.add(new ThreadEntry(key, cursor.getInt(1)));
        }
      }
    }
    return Pair.create(OperationResult.SUCCESS, new ThreadSnapshot(entries));
  }

  @Override
  public OperationResult updatePreferences(AccountId account, UpdateRequest request) {
    return update(account, 0, request);
  }

  @Override
  public OperationResult updatePreferencesForDevice(AccountId account, UpdateRequest request) {
    return update(account, 1, request);
  }

  private synchronized OperationResult update(AccountId account, int device, UpdateRequest request) {
    for (Object each : request.updates) {
      PreferenceUpdate update = (PreferenceUpdate) each;
      ContentValues values = new ContentValues();
      values.put("account", account.id());
      values.put("device", device);
      values.put("key", update.key.value);
      values.put("state", update.state);
      db.insertWithOnConflict("preferences", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
    return OperationResult.SUCCESS;
  }
}

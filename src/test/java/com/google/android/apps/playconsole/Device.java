package com.google.android.apps.playconsole;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.apps.playconsole.activity.MainAndroidActivity;
import com.google.android.apps.playconsole.google.AuthApi;
import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;
import com.google.android.apps.playconsole.sync.SyncService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tiara.ApiServer;
import unnamed.AccountUtils;
import unnamed.ApiClient;
import unnamed.DefaultStrategy;
import unnamed.NavigationAdapter;

/**
 * The host's part, for tests and the start command: device accounts with their auth tokens, the
 * permissions a user grants, and the launch of the program's activity.
 */
public final class Device {
  public static final String ACCOUNT_TYPE = AccountUtils.ACCOUNT_TYPE;
  static final String AUTH_TOKEN_TYPE = AuthApi.TOKEN_TYPE;

  /** Adds a device account that has an auth token, and grants the app access to accounts. */
  public static Account addAccount(String name) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    Account account = new Account(name, ACCOUNT_TYPE);
    shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(account);
    AccountManager.get(RuntimeEnvironment.getApplication())
        .setAuthToken(account, AUTH_TOKEN_TYPE, "token-" + name);
    return account;
  }

  /**
   * Launches the activity as the launcher would and lets the start settle: the loader stays until
   * the drawer has chosen the first screen.
   */
  public static ActivityController<MainAndroidActivity> launch() {
    ActivityController<MainAndroidActivity> controller =
        Robolectric.buildActivity(MainAndroidActivity.class).setup();
    ScreenContainerAndroidView container = controller.get().findViewById(R.id.screen_container);
    await(() -> container.screen != DefaultStrategy.INSTANCE);
    return controller;
  }

  public static void settle() {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Runs the main looper while background work goes on, until the condition holds (5 s at most). */
  public static void await(BooleanSupplier condition) {
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      settle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    settle();
  }

  /** Picks the account at this position of the drawer's account list, as the user taps it. */
  public static void pickAccount(View view, int position) {
    if (view instanceof ListView && ((ListView) view).getAdapter() instanceof NavigationAdapter) {
      ((ListView) view).performItemClick(null, position, position);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      pickAccount(((ViewGroup) view).getChildAt(i), position);
    }
  }

  /** Starts the API server stand-in on a free port and points the app's base URL setting at it. */
  public static ApiServer startServer() throws IOException {
    ApiServer server = ApiServer.start();
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString(ApiClient.BASE_URL_SETTING, server.url()).commit();
    return server;
  }

  /** Runs the app's sync adapter for the account once, as the device's sync manager does. */
  public static SyncResult sync(Account account) {
    String authority = "com.google.android.apps.playconsole";
    RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
    SyncService service = Robolectric.buildService(SyncService.class).create().get();
    SyncResult result = new SyncResult();
    try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
        .acquireContentProviderClient(authority)) {
      service.syncAdapter.onPerformSync(account, new Bundle(), authority, client, result);
    }
    return result;
  }

  /** Sets a server-set flag, as the device's flag service would hold it. */
  public static void setFlag(String key, String value) {
    ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
        .acquireContentProviderClient(FlagService.AUTHORITY);
    FlagService service = client != null ? (FlagService) client.getLocalContentProvider()
        : Robolectric.setupContentProvider(FlagService.class, FlagService.AUTHORITY);
    if (client != null) {
      client.close();
    }
    service.flags.put(key, value);
  }

  /** The device's flag service: the value of the flag named by the query's argument. */
  public static final class FlagService extends ContentProvider {
    static final String AUTHORITY = "com.google.android.gsf.gservices";
    final Map<String, String> flags = new HashMap<>();

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
      if (flags.containsKey(args[0])) {
        cursor.addRow(new Object[] {args[0], flags.get(args[0])});
      }
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }
}

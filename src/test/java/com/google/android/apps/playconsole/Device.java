package com.google.android.apps.playconsole;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.apps.playconsole.activity.MainAndroidActivity;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tiara.ApiServer;
import unnamed.ApiClient;

/**
 * The host's part, for tests and the start command: device accounts with their auth tokens, the
 * permissions a user grants, and the launch of the program's activity.
 */
public final class Device {
  public static final String ACCOUNT_TYPE = "com.google";
  static final String AUTH_TOKEN_TYPE = "oauth2";

  /** Adds a device account that has an auth token, and grants the app access to accounts. */
  public static Account addAccount(String name) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    Account account = new Account(name, ACCOUNT_TYPE);
    shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(account);
    AccountManager.get(RuntimeEnvironment.getApplication())
        .setAuthToken(account, AUTH_TOKEN_TYPE, "token-" + name);
    return account;
  }

  /** Launches the activity as the launcher would and lets its main looper settle. */
  public static ActivityController<MainAndroidActivity> launch() {
    ActivityController<MainAndroidActivity> controller =
        Robolectric.buildActivity(MainAndroidActivity.class).setup();
    settle();
    return controller;
  }

  public static void settle() {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Starts the API server stand-in on a free port and points the app's base URL setting at it. */
  public static ApiServer startServer() throws IOException {
    ApiServer server = ApiServer.start();
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString(ApiClient.BASE_URL_SETTING, server.url()).commit();
    return server;
  }
}

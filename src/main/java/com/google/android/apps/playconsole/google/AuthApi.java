package com.google.android.apps.playconsole.google;

import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;

import rx.Single;

import unnamed.AccountUtils;
import unnamed.GaiaUser;

/**
 * Stand-in for the sign-in service: the tokens of the device's Google accounts, as the framework's
 * AccountManager holds them (the host puts them there). An account's name stands for its Gaia id,
 * as it does for PeopleApi.
 */
public final class AuthApi {
  public static final String TOKEN_TYPE = "oauth2";

  private final AccountManager accountManager;

  public AuthApi(Context context) {
    this.accountManager = AccountManager.get(context);
  }

  /** The user of a device account, with its Gaia id. */
  public Single<GaiaUser> getAccountRequest(GaiaUser key) {
    return Single.just(new GaiaUser(key.name, key.name));
  }

  public Single<String> requestToken(GaiaUser user) {
    return Single.fromCallable(() -> {
      String token = accountManager.blockingGetAuthToken(AccountUtils.accountOf(user), TOKEN_TYPE, true);
      if (token == null) {
        throw new IOException("No token for " + user.name);
      }
      return token;
    });
  }

  public void invalidateToken(String token) {
    accountManager.invalidateAuthToken(AccountUtils.ACCOUNT_TYPE, token);
  }
}

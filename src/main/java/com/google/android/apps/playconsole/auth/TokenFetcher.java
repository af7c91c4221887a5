/*
 * Contract for getting a user's auth token and invalidating a used one.
 */
package com.google.android.apps.playconsole.auth;

import rx.Single;

import unnamed.GaiaUser;

public interface TokenFetcher {

  Single<String> fetchToken(GaiaUser user);

  void invalidateToken(GaiaUser user, String authToken);
}

/*
 * Pins or unpins one app for a user and developer account as a Completable.
 */
package com.google.android.apps.playconsole.provider;

import rx.Completable;

import unnamed.GaiaUser;

public interface PinnedHelper {

  Completable setPinned(GaiaUser user, long developerId, long appId, boolean pinned);
}

package com.google.android.apps.playconsole.provider;

import rx.Completable;

import unnamed.GaiaUser;

public interface PinnedHelper {

  /**
   * Returns a Completable that pins the app for the user, or unpins it.
   */
  Completable setPinned(GaiaUser appKey, long appId, long userId, boolean pinned);
}

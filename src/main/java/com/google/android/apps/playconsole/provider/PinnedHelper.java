package com.google.android.apps.playconsole.provider;

import rx.Completable;

import unnamed.AppKey;

public interface PinnedHelper {

  /**
   * Returns a Completable that pins the app for the user, or unpins it.
   */
  Completable setPinned(AppKey appKey, long appId, long userId, boolean pinned);
}

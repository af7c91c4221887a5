/*
 * Typed accessors for runtime flags read through a ContentResolver. Each getter reads its flag
 * through FlagReader on every call, with the default written beside the key. Nothing is cached
 * here, so a changed flag shows up on the next call. ClearcutEventRecorder reads a further flag
 * through the public resolver.
 */
package com.google.android.apps.playconsole.base;

import android.content.ContentResolver;

import unnamed.FlagReader;

public final class Flags {
  public final ContentResolver contentResolver;

  public Flags(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  public final boolean isDebugLoggingEnabled() {
    return FlagReader.getBoolean(contentResolver, "playconsole.enable_debug_logging", false);
  }

  public final boolean isGunsReviewNotificationsEnabled() {
    return FlagReader.getBoolean(
        contentResolver, "playconsole.enable_guns_review_notifications", true);
  }

  public final boolean isRealtimeInstallsEnabled() {
    return FlagReader.getBoolean(contentResolver, "playconsole.enable_realtime_installs", false);
  }

  public final boolean isBackgroundSyncEnabled() {
    return FlagReader.getBoolean(contentResolver, "playconsole.enable_background_sync", true);
  }

  public final int getMaxMeteredAppsBackgroundSync() {
    return FlagReader.getInt(contentResolver, "playconsole.max_metered_apps_background_sync", 30);
  }

  public final long getDelayRetrySecondsBackgroundSync() {
    // The value is in seconds; the default of 3600 is one hour.
    return FlagReader.getLong(
        contentResolver, "playconsole.delay_retry_seconds_background_sync", 3600L);
  }

  public final int getReviewsToSync() {
    return FlagReader.getInt(contentResolver, "playconsole.reviews_to_sync", 20);
  }

  public final int getShowCurrentInstallsThreshold() {
    return FlagReader.getInt(contentResolver, "playconsole.show_current_installs_threshold", 5000);
  }
}

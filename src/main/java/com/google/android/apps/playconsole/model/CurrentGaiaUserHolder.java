/*
 * Keeps the signed-in account both in memory and in SharedPreferences, along with per-account
 * flags and settings stored under prefixed keys. setCurrentUser writes the account, and
 * getCurrentUser reads it lazily, caching it after the first successful load. Help-dismissal flags
 * and the selected device id are keyed by appending an id to a fixed prefix, so each account keeps
 * its own values in the same preferences file.
 */
package com.google.android.apps.playconsole.model;

import android.content.SharedPreferences;

import com.google.android.apps.playconsole.preferences.Settings;

import unnamed.GaiaUser;

public class CurrentGaiaUserHolder implements DismissiblePreferences, Settings {
    private static final String CURRENT_GAIA_USER_ID = "gaia_user_id";
    private static final String CURRENT_GAIA_USER_NAME = "gaia_user_name";
    private static final String NOTIFICATIONS_HELP_DISMISSED_PREFIX = "notifications_help_dismissed_";
    private static final String NOTIFICATIONS_SELECTED_DEVICE_PREFIX = "selected_dev_";
    private static final String PINNED_HELP_DISMISSED_PREFIX = "pinned_help_dismissed_";

    /**
     * This is null until it is set or loaded; when no id is stored, getCurrentUser leaves it null,
     * so every later call reads preferences again.
     */
    public GaiaUser currentUser;
    public final SharedPreferences preferences;

    public CurrentGaiaUserHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // Loads the user from preferences on first access.
    public GaiaUser getCurrentUser() {
        if (currentUser != null) {
            return currentUser;
        }
        currentUser = loadGaiaUser();
        return currentUser;
    }

    public void setCurrentUser(GaiaUser currentUser) {
        this.currentUser = currentUser;
        // saveGaiaUser reads the id and name from currentUser, so passing null here throws a
        // NullPointerException.
        saveGaiaUser();
    }

    // Settings

    @Override
    public void putStringSetting(String pref) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // All accounts share this one key, unlike the prefixed keys below.
        editor.putString("logged_in_user", pref);
        editor.apply();
    }

    @Override
    public String getStringSetting() {
        return this.preferences.getString("logged_in_user", null);
    }

    @Override
    public void putLongSetting(String deviceKey, long id) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong(selectedDeviceKey(deviceKey), id);
        edit.apply();
    }

    @Override
    public Long getLongSetting(GaiaUser user) {
        // -1 marks an absent value, so a stored id of -1 also reads back as null. The key is built
        // from user.id, so putLongSetting must be given that same id for the value to round-trip.
        long id = this.preferences.getLong(selectedDeviceKey(user.id), -1);
        return id == -1 ? null : id;
    }

    // DismissiblePreferences

    @Override
    public void setNotificationsHelpDismissed(GaiaUser user, boolean dismissed) {
        putBooleanPref(preferences, notificationsHelpKey(user), dismissed);
    }

    @Override
    public void setPinnedHelpDismissed(GaiaUser user, boolean dismissed) {
        putBooleanPref(preferences, pinnedHelpKey(user), dismissed);
    }

    @Override
    public boolean isNotificationsHelpDismissed(GaiaUser user) {
        return preferences.getBoolean(notificationsHelpKey(user), false);
    }

    @Override
    public boolean isPinnedHelpDismissed(GaiaUser user) {
        return this.preferences.getBoolean(pinnedHelpKey(user), false);
    }

    public void saveGaiaUser() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(CURRENT_GAIA_USER_ID, currentUser.id);
        edit.putString(CURRENT_GAIA_USER_NAME, currentUser.name);
        edit.apply();
    }

    public GaiaUser loadGaiaUser() {
        String string = preferences.getString(CURRENT_GAIA_USER_ID, null);
        if (string == null) {
            return null;
        }
        // The name may come back null if no name was stored with the id.
        return new GaiaUser(string, preferences.getString(CURRENT_GAIA_USER_NAME, null));
    }

    public static String notificationsHelpKey(GaiaUser user) {
        String prefix = String.valueOf(NOTIFICATIONS_HELP_DISMISSED_PREFIX);
        String suffix = String.valueOf(user.id);
        // An id of "42" yields notifications_help_dismissed_42, while an empty id yields a copy of
        // the bare prefix.
        return suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix);
    }

    public static String pinnedHelpKey(GaiaUser user) {
        String prefix = String.valueOf(PINNED_HELP_DISMISSED_PREFIX);
        String suffix = String.valueOf(user.id);
        return suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix);
    }

    public static String selectedDeviceKey(String key) {
        String prefix = String.valueOf(NOTIFICATIONS_SELECTED_DEVICE_PREFIX);
        String suffix = String.valueOf(key);
        // A null key becomes the text null through String.valueOf(Object), so it maps to
        // selected_dev_null instead of throwing.
        return suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix);
    }

    public static void putBooleanPref(SharedPreferences prefs, String key, boolean val) {
        SharedPreferences.Editor edit = prefs.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read that follows sees the new value.
        edit.putBoolean(key, val);
        edit.apply();
    }
}

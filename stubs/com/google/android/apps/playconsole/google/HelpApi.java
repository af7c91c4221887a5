package com.google.android.apps.playconsole.google;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.apps.playconsole.R;

import rx.Single;

/**
 * Stand-in for the help service: there is none on this device, so help for a screen says so in a
 * dialog over the activity.
 */
public final class HelpApi {
    private final Single<Activity> activity;

    public HelpApi(Single<Activity> activity) {
        this.activity = activity;
    }

    public void showHelp(String screenName, Account account) {
        activity.subscribe(shown -> new AlertDialog.Builder(shown)
                .setTitle(screenName)
                .setMessage(R.string.help_unavailable)
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }
}

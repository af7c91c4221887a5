package com.google.android.libraries.social.images;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.icu.text.MessageFormat;

import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;
import com.google.android.apps.playconsole.sync.PlayConsoleSyncAdapter;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;

import unnamed.ActivityComponent;
import unnamed.ApplicationComponent;
import unnamed.CivilDate;
import unnamed.DateFormats;
import unnamed.DeveloperUris;
import unnamed.HasComponent;

/**
 * Static helpers shared across the program: injection of views and services from the component
 * of their context, named-argument messages and date formats.
 */
public final class LegacyDownloader {
    /** The component of the nearest HasComponent around the context. */
    public static Object componentOf(Context context) {
        while (!(context instanceof HasComponent)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((HasComponent) context).getComponent();
    }

    public static void inject(ScreenContainerAndroidView view) {
        ((ActivityComponent) componentOf(view.getContext())).inject(view);
    }

    public static void inject(PlayConsoleSyncAdapter adapter) {
        ((ApplicationComponent) componentOf(adapter.getContext())).inject(adapter);
    }

    /** The string, or "" for null. */
    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /**
     * The string resource, an ICU message pattern such as "{count, plural, one {# crash} other {#
     * crashes}}", filled with the named arguments given as name, value, name, value...
     */
    public static String formatNamedArgs(Context context, int resId, Object... namesAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            arguments.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return new MessageFormat(context.getString(resId),
                context.getResources().getConfiguration().getLocales().get(0)).format(arguments);
    }

    /** A medium date, such as "Mar 3, 2020". */
    public static String dateToMediumString(DateTime dateTime) {
        return DateFormats.formatDate(new CivilDate(dateTime.getMillis()));
    }

    /** A short date with the time of day, such as "3/3/20 3:45 PM". */
    public static String dateToAlternativeShortString(DateTime dateTime) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                .format(dateTime.toDate());
    }

    /** The date and time as a screen reader should say them, such as "Tuesday, March 3, 2020 3:45 PM". */
    public static String dateToA11yString(DateTime dateTime) {
        return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT)
                .format(dateTime.toDate());
    }

    /** The start of the day that lies the given number of days away from the moment. */
    public static CivilDate addDaysToDateRoundToMidnight(DateTime dateTime, int days) {
        return DateFormats.addDays(new CivilDate(dateTime.getMillis()), days);
    }

    /** The device's time zone id, such as "Europe/Paris". */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** The content URI of the developer accounts the user can see. */
    public static Uri userAccessibleDevelopersUri(String userId) {
        return DeveloperUris.buildUri(userId).buildUpon().appendPath("developers").build();
    }
}

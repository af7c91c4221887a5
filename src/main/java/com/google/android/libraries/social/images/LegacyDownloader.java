package com.google.android.libraries.social.images;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.apps.playconsole.navigation.ScreenContainerAndroidView;

import unnamed.ActivityComponent;
import unnamed.HasComponent;

/**
 * Static helpers shared across the program: injection of views and services from the component
 * of their context.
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
}

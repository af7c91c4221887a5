package com.google.android.apps.playconsole.navigation;

import android.view.View;
import android.view.ViewGroup;

import flow.TraversalCallback;

public interface ScreenTransitioner {
    /**
     * The listener's onTraversalCompleted must run when done, because the container's transitioning flag is
     * cleared there.
     */
    void transition(ViewGroup viewGroup, View view, TraversalCallback listener);
}

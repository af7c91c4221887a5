package com.google.android.apps.playconsole.navigation;

import android.view.View;
import android.view.ViewGroup;

import unnamed.Flow;

public interface ScreenTransitioner {
    /**
     * The listener's onComplete must run when done, because the container's transitioning flag is
     * cleared there.
     */
    void transition(ViewGroup viewGroup, View view, Flow.Listener listener);
}

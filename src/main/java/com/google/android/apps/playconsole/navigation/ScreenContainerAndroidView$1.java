package com.google.android.apps.playconsole.navigation;

import flow.TraversalCallback;

public final class ScreenContainerAndroidView$1 implements TraversalCallback {
    private ScreenContainerAndroidView container;
    private TraversalCallback listener;

    public ScreenContainerAndroidView$1(ScreenContainerAndroidView screenContainerAndroidView, TraversalCallback listener) {
        this.container = screenContainerAndroidView;
        this.listener = listener;
    }

    @Override
    public final void onTraversalCompleted() {
        // Cleared before delegating so the wrapped listener already sees touches enabled on the
        // container.
        this.container.transitioning = false;
        this.listener.onTraversalCompleted();
    }
}

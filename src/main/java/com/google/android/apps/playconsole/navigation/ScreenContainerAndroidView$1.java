package com.google.android.apps.playconsole.navigation;

import unnamed.Flow;

public final class ScreenContainerAndroidView$1 implements Flow.Listener {
    private ScreenContainerAndroidView container;
    private Flow.Listener listener;

    public ScreenContainerAndroidView$1(ScreenContainerAndroidView screenContainerAndroidView, Flow.Listener listener) {
        this.container = screenContainerAndroidView;
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        // Cleared before delegating so the wrapped listener already sees touches enabled on the
        // container.
        this.container.transitioning = false;
        this.listener.onComplete();
    }
}

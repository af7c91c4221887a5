package com.google.android.apps.playconsole.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.libraries.social.images.LegacyDownloader;

import flow.TraversalCallback;

import unnamed.ScreenComponentArgs;

public class ScreenContainerAndroidView extends FrameLayout {
    public ScreenTransitioner transitioner;
    public ScreenComponentArgs screen;
    /**
     * Cleared by TransitionDoneCallback when a transition completes, and public so that
     * listener can reach it.
     */
    public boolean transitioning = false;

    public ScreenContainerAndroidView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LegacyDownloader.inject(this);
    }

    /**
     * While transitioning, the superclass handler is skipped entirely and false leaves the touch
     * unconsumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches are not handled while a screen transition is running.
        return !transitioning && super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Children receive no touches while a screen transition is running.
        return transitioning || super.onInterceptTouchEvent(motionEvent);
    }

    static final class TransitionDoneCallback implements TraversalCallback {
        private ScreenContainerAndroidView container;
        private TraversalCallback listener;

        public TransitionDoneCallback(ScreenContainerAndroidView screenContainerAndroidView, TraversalCallback listener) {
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
}

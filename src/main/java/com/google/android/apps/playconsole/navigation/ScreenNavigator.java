package com.google.android.apps.playconsole.navigation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.apps.playconsole.R;

import flow.Dispatcher;
import flow.Traversal;
import flow.TraversalCallback;

import rx.Observer;

import unnamed.NavigationEvent;
import unnamed.ScreenComponentArgs;

/**
 * Shows the top key of each traversal: builds the screen's component from the activity
 * component, inflates and binds the screen's view, swaps it into the screen container, and tells
 * the navigation events' observer.
 */
public final class ScreenNavigator implements Dispatcher {
    private final Activity activity;
    private final Object activityComponent;
    private final Observer<NavigationEvent> events;

    ScreenNavigator(Activity activity, Object activityComponent, Observer<NavigationEvent> events) {
        this.activity = activity;
        this.activityComponent = activityComponent;
        this.events = events;
    }

    @Override
    public void dispatch(Traversal traversal, TraversalCallback callback) {
        ScreenComponentArgs key = traversal.destination.top();
        ScreenContainerAndroidView container = activity.findViewById(R.id.screen_container);
        ScreenComponentArgs previous = container.screen;
        if (key.equals(previous) && container.getChildCount() > 0) {
            callback.onTraversalCompleted();
            return;
        }
        // Inflated with the activity itself: screens cast their context to it (action modes,
        // dialogs).
        View view = LayoutInflater.from(activity).inflate(key.getLayoutId(), container, false);
        ((ScreenComponentFactory<Object>) key.getComponentFactory())
                .create(activityComponent, key).bindView(view);
        if (previous != null && container.getChildCount() > 0) {
            traversal.getState(previous).save(container.getChildAt(0));
        }
        traversal.getState(key).restore(view);
        container.screen = key;
        container.transitioning = true;
        container.transitioner.transition(container, view,
                new ScreenContainerAndroidView.TransitionDoneCallback(container, callback));
        events.onNext(new NavigationEvent(previous, key));
    }

    /** Makes the navigator of an activity. */
    public static final class Factory {
        private final Object activityComponent;
        private final Observer<NavigationEvent> events;

        public Factory(Object activityComponent, Observer<NavigationEvent> events) {
            this.activityComponent = activityComponent;
            this.events = events;
        }

        public Dispatcher create(Activity activity) {
            return new ScreenNavigator(activity, activityComponent, events);
        }
    }
}

/*
 * Carries out screen navigation on a Flow and keeps the navigation drawer's lock mode in step,
 * reaching both through Singles that deliver the Flow and the DrawerLayout. navigateTo and
 * replaceScreen first pass through interceptNavigation, which shows the offline screen when
 * offline and hands help requests to HelpApi. Otherwise navigateTo sets a single screen and
 * records an interaction event, while replaceScreen rebuilds the whole history from the screen's
 * parent chain. screenName holds the key of the last screen set through navigateTo and labels help
 * requests.
 */
package com.google.android.apps.playconsole.navigation;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.apps.playconsole.clearcut.EventRecorder;
import com.google.android.apps.playconsole.google.HelpApi;

import flow.Direction;
import flow.Flow;
import flow.History;

import rx.Single;
import rx.SingleSubscriber;

import unnamed.AccountUtils;
import unnamed.DetailedScreenArgs;
import unnamed.HelpScreenArgs;
import unnamed.InteractionEvent;
import unnamed.LoggerFactory;
import unnamed.OfflineChecker;
import unnamed.ScreenComponentArgs;
import unnamed.Screens;

public class FlowBackedNavigation implements Navigation {
    static final LoggerFactory.Logger LOG = LoggerFactory.forClass(FlowBackedNavigation.class);

    private final EventRecorder eventRecorder;
    private final Single<DrawerLayout> drawerSingle;
    private final HelpApi helpApi;
    /**
     * This starts as Home, so help opened before any navigateTo succeeds is labelled Home;
     * replaceScreen never updates it.
     */
    String screenName = "Home";
    private final OfflineChecker offlineChecker;
    private final Single<Flow> screenSingle;

    static final class DrawerSubscriber extends SingleSubscriber<DrawerLayout> {
        private boolean open;

        DrawerSubscriber(boolean open) {
            this.open = open;
        }

        @Override
        public final void onSuccess(DrawerLayout drawerLayout) {
            // Mode 0 is DrawerLayout.LOCK_MODE_UNLOCKED and 1 is LOCK_MODE_LOCKED_CLOSED, so
            // screens that do not open the drawer keep it shut and unswipeable.
            drawerLayout.setDrawerLockMode(this.open ? 0 : 1);
        }

        @Override
        public final void onError(Throwable error) {
            FlowBackedNavigation.LOG.atLevel(6).log(error, true);
        }
    }

    static final class ForwardSubscriber extends SingleSubscriber<Flow> {
        private final ScreenComponentArgs screen;

        ForwardSubscriber(ScreenComponentArgs screen) {
            this.screen = screen;
        }

        // Adds the parent chain first so the history ends with the given screen.
        private static void addScreenToBuilder(History.Builder builder,
                                               ScreenComponentArgs screen) {
            // For a screen C whose parent is B, whose parent is A, this pushes A, then B, then C,
            // leaving C on top; the recursion depth equals the length of the chain.
            if (screen.hasParent()) {
                addScreenToBuilder(builder, screen.getParent());
            }
            builder.push(screen);
        }

        @Override
        public final void onSuccess(Flow flow) {
            History.Builder start = History.emptyBuilder();
            addScreenToBuilder(start, this.screen);
            // This replaces the entire back stack, so Back from the new screen walks through its
            // parents instead of the screens shown before.
            flow.setHistory(start.build(), Direction.FORWARD);
        }

        @Override
        public final void onError(Throwable error) {
            FlowBackedNavigation.LOG.atLevel(6).log(error, true);
            (new Object[1])[0] = this.screen;
        }
    }

    /**
     * It is not static because it writes the enclosing navigation's screenName.
     */
    final class ScreenSubscriber extends SingleSubscriber<Flow> {
        private final ScreenComponentArgs screen;

        ScreenSubscriber(ScreenComponentArgs screen) {
            this.screen = screen;
        }

        @Override
        public final void onSuccess(Flow flow) {
            // screenName changes only once the Flow has been delivered, and it stays unchanged if
            // the Single fails.
            FlowBackedNavigation.this.screenName = this.screen.getKey();
            flow.set(this.screen);
        }

        @Override
        public final void onError(Throwable error) {
            FlowBackedNavigation.LOG.atLevel(6).log(error, true);
            (new Object[1])[0] = this.screen;
        }
    }

    public FlowBackedNavigation(Single<Flow> screenSingle,
                                Single<DrawerLayout> drawerSingle,
                                EventRecorder eventRecorder,
                                OfflineChecker offlineChecker,
                                HelpApi helpApi) {
        this.screenSingle = screenSingle;
        this.drawerSingle = drawerSingle;
        this.eventRecorder = eventRecorder;
        this.offlineChecker = offlineChecker;
        this.helpApi = helpApi;
    }

    @Override
    public final void navigateTo(ScreenComponentArgs screenComponentArgs) {
        if (!interceptNavigation(screenComponentArgs)) {
            LOG.atLevel(4);
            (new Object[1])[0] = screenComponentArgs;
            // The screen and drawer subscriptions are independent, so one can succeed while the
            // other only logs an error; the interaction event is recorded either way.
            this.screenSingle.subscribe(new ScreenSubscriber(screenComponentArgs));
            this.drawerSingle.subscribe(new DrawerSubscriber(screenComponentArgs.opensDrawer()));
            EventRecorder recorder = this.eventRecorder;
            InteractionEvent interactionEvent = new InteractionEvent();
            // The event takes the screen's title, whereas screenName takes its key.
            interactionEvent.type = 1;
            interactionEvent.screenName = screenComponentArgs.getTitle();
            if (screenComponentArgs instanceof DetailedScreenArgs) {
                interactionEvent.detail = ((DetailedScreenArgs) screenComponentArgs).getDetail();
            }
            recorder.recordInteraction(interactionEvent);
        }
    }

    @Override
    public final void replaceScreen(ScreenComponentArgs screenComponentArgs) {
        if (!interceptNavigation(screenComponentArgs)) {
            showScreen(screenComponentArgs);
        }
    }

    private final void showScreen(ScreenComponentArgs screenComponentArgs) {
        LOG.atLevel(4);
        (new Object[1])[0] = screenComponentArgs;
        // Unlike navigateTo, this records no interaction event and leaves screenName unchanged.
        this.screenSingle.subscribe(new ForwardSubscriber(screenComponentArgs));
        this.drawerSingle.subscribe(new DrawerSubscriber(screenComponentArgs.opensDrawer()));
    }

    // Returns true when the navigation was handled here (offline screen or help) instead.
    private final boolean interceptNavigation(ScreenComponentArgs screenComponentArgs) {
        if (this.offlineChecker.isOffline()) {
            // showScreen skips interceptNavigation, so showing the offline screen cannot loop back
            // here. The offline check also comes first, so help is never opened while offline.
            showScreen(Screens.OFFLINE);
            return true;
        } else if (screenComponentArgs instanceof HelpScreenArgs) {
            helpApi.showHelp(screenName, AccountUtils.accountOf(((HelpScreenArgs) screenComponentArgs).accountKey));
            return true;
        } else {
            return false;
        }
    }
}

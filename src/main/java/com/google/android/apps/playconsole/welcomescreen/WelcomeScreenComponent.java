package com.google.android.apps.playconsole.welcomescreen;

/**
 * The welcome screen's component. No welcome screen is built: only the builder provider that the
 * activity's component extends is named.
 */
public interface WelcomeScreenComponent {
    /** What the activity's component gives the welcome screen: nothing, while it has no screen. */
    interface BuilderProvider {
    }
}

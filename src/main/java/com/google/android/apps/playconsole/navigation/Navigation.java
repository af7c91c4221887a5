/*
 * Two ways to move to a screen: navigate to it, or replace the current screen with it.
 */
package com.google.android.apps.playconsole.navigation;

import unnamed.ScreenComponentArgs;

public interface Navigation {
    void navigateTo(ScreenComponentArgs screenComponentArgs);
    void replaceScreen(ScreenComponentArgs screenComponentArgs);
}

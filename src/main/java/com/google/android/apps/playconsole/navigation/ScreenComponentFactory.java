/*
 * Creates a screen's component from a parent of type Parent and that screen's arguments.
 */
package com.google.android.apps.playconsole.navigation;

import unnamed.ScreenComponent;
import unnamed.ScreenComponentArgs;

public interface ScreenComponentFactory<Parent> {
    ScreenComponent create(Parent parent, ScreenComponentArgs screenComponentArgs);
}

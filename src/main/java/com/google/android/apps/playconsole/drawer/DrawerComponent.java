/*
 * Injects dependencies into a NavigationDrawerAndroidView.
 */
package com.google.android.apps.playconsole.drawer;

public interface DrawerComponent {
  void inject(NavigationDrawerAndroidView view);
}

/*
 * Declares string and long setting writes and reads; the long read takes a GaiaUser.
 */
package com.google.android.apps.playconsole.preferences;

import unnamed.GaiaUser;

public interface Settings {

  void putStringSetting(String key);

  void putLongSetting(String key, long value);

  String getStringSetting();

  Long getLongSetting(GaiaUser appKey);
}

// Stands in for the Flutter engine's PluginRegistry: the listener for an activity's intents.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
  interface NewIntentListener {
    /** True when the listener handled the intent. */
    boolean onNewIntent(Intent intent);
  }
}

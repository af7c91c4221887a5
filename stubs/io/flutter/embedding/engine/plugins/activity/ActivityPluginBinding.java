/*
 * Stands in for the Flutter engine's ActivityPluginBinding: the activity a plugin is attached to,
 * and the plugins' listeners for the new intents that activity receives.
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

import io.flutter.plugin.common.PluginRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityPluginBinding {
  private final Activity activity;
  private final List<PluginRegistry.NewIntentListener> newIntentListeners =
      new CopyOnWriteArrayList<>();

  public ActivityPluginBinding(Activity activity) {
    this.activity = activity;
  }

  public Activity getActivity() {
    return activity;
  }

  public void addOnNewIntentListener(PluginRegistry.NewIntentListener listener) {
    newIntentListeners.add(listener);
  }

  public void removeOnNewIntentListener(PluginRegistry.NewIntentListener listener) {
    newIntentListeners.remove(listener);
  }

  /** Hands a new intent of the activity to the listeners until one handles it. */
  public boolean onNewIntent(Intent intent) {
    for (PluginRegistry.NewIntentListener listener : newIntentListeners) {
      if (listener.onNewIntent(intent)) {
        return true;
      }
    }
    return false;
  }
}

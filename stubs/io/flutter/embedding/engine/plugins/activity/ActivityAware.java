package io.flutter.embedding.engine.plugins.activity;

/** Stands in for the Flutter engine's ActivityAware: a plugin attached to an activity too. */
public interface ActivityAware {
  void onAttachedToActivity(ActivityPluginBinding binding);

  void onDetachedFromActivityForConfigChanges();

  void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

  void onDetachedFromActivity();
}

package unnamed;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.concurrent.Executor;

/** The in-app review plugin. */
public final class InAppReviewPlugin implements FlutterPlugin, ActivityAware {
  /** Logger for the class. */
  public static final LoggerFactory logger =
      LoggerFactory.getLogger("com/google/android/flutter/plugins/inappreview/InAppReviewPlugin");

  /** Internal Task executor instance. */
  public final ListeningExecutor taskExecutor;

  /** The {@link Executor} on which the transform function will be executed. */
  public final Executor callbackExecutor;

  /** The reference to the review manager wrapped by a {@link Provider}. */
  public final Provider reviewManager;

  /** The current Activity attached to this Plugin, could be null. */
  public Activity activity;

  /**
   * Creates an in-app review plugin.
   *
   * @param reviewManager a review manager wrapped by {@link Provider}
   * @param taskExecutor a {@link ListeningExecutor} instance
   * @param callbackExecutor a {@link Executor} instance
   */
  public InAppReviewPlugin(
      Provider reviewManager,
      ListeningExecutor taskExecutor,
      Executor callbackExecutor) {
    // All three dependencies are held for the plugin's lifetime; only activity changes after
    // construction.
    this.reviewManager = reviewManager;
    this.taskExecutor = taskExecutor;
    this.callbackExecutor = callbackExecutor;
  }

  @Override
  public final void onAttachedToActivity(ActivityPluginBinding binding) {
    activity = binding.getActivity();
  }

  @Override
  public final void onDetachedFromActivity() {
    activity = null;
  }

  @Override
  public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    // A reattach after a configuration change reuses the normal attach path.
    onAttachedToActivity(binding);
  }

  @Override
  public final void onDetachedFromActivityForConfigChanges() {
    // A configuration-change detach clears activity just like a full detach, so review requests
    // made in between get the no-activity reply.
    onDetachedFromActivity();
  }

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding binding) {
    // Detaching calls setUp again on the same messenger, passing null in place of this plugin.
    InAppReviewMessages.setUp(binding.getBinaryMessenger(), this);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    InAppReviewMessages.setUp(binding.getBinaryMessenger(), null);
  }

}

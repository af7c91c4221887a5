package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

/** Sets up the channel on which Dart asks the in-app review plugin for a review. */
public final class InAppReviewMessages {
  static final String CHANNEL = "plugins.flutter.io/in_app_review";

  private InAppReviewMessages() {}

  /** Sets the review request handler on the channel for the plugin, and clears it for null. */
  public static void setUp(BinaryMessenger messenger, InAppReviewPlugin plugin) {
    new BasicMessageChannel<>(messenger, CHANNEL, ReviewResultCodec.instance)
        .setMessageHandler(plugin == null ? null : new InAppReviewRequestHandler(plugin));
  }
}

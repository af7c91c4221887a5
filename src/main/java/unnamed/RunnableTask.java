package unnamed;

import io.flutter.plugin.common.EventChannel;

import java.util.List;
import java.util.Map;

/** A plugin's step run on another thread, chosen by its kind. */
final class RunnableTask implements Runnable {
  private final Object first;
  private final Object second;
  private final int kind;

  RunnableTask(Object first, Object second, int kind, char[] unused) {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 4:
        // An event to Dart's listener on the stream handler, if Dart still listens.
        EventChannel.EventSink sink = ((EventStreamHandler) first).sink;
        if (sink != null) {
          sink.success((Map) second);
        }
        return;
      case 5:
        // Push accounts that the plugin's registration no longer names are unregistered.
        ((RegistrationService) ((PushMessagingPlugin) first).preferencesRepository.second)
            .unregisterOthers((List<String>) second);
        return;
      default:
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
  }
}

/*
 * Holds the Dart event sink while a listener is attached, and posts each event to the main looper
 * through a RunnableTask.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

/** Dart EventChannel handler. */
public final class EventStreamHandler implements EventChannel.StreamHandler {
  private final Handler handler = new Handler(Looper.getMainLooper());

  public EventChannel.EventSink sink = null;

  /**
   * Checks the sink only at call time. A call with no listener attached throws
   * IllegalStateException instead of silently dropping the event.
   */
  final void send(Map event) {
    if (sink != null) {
      handler.post(new RunnableTask(this, event, 4, (char[]) null));
    } else {
      throw new IllegalStateException("Expected send to be called with a valid eventSink.");
    }
  }

  @Override
  public final void onCancel(Object object) {
    sink = null;
  }

  @Override
  public final void onListen(Object arguments, EventChannel.EventSink sink) {
    this.sink = sink;
  }
}

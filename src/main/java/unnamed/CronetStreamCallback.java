/*
 * Finishes a pending "new_bidirectional_stream" call once the engine future settles. On success it
 * takes the next handle from the plugin and builds a stream whose events go to a
 * StreamEventCallback for that handle. It then registers the stream in the plugin's map and
 * replies with the handle. A failed future, or a RuntimeException while building the stream, is
 * answered with an error reply instead.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Map;
import java.util.Set;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalBidirectionalStream;
import org.chromium.net.ExperimentalBidirectionalStream.Builder;
import org.chromium.net.ExperimentalCronetEngine;

final class CronetStreamCallback implements FutureCallback {

  final String url;
  final Map headers;
  final Result result;
  final CronetPlugin plugin;

  public CronetStreamCallback(
      CronetPlugin plugin, String url, Map headers, Result result) {
    this.url = url;
    this.headers = headers;
    this.result = result;
    this.plugin = plugin;
  }

  @Override
  public final void onFailure(Throwable throwable) {
    // UnsatisfiedLinkError is reported as Unsupported, and IllegalStateException as
    // GMSCoreOutdated, and any other failure by its class name.
    if (throwable instanceof UnsatisfiedLinkError) {
      result.error("Unsupported", throwable.getMessage(), throwable);
    } else if (throwable instanceof IllegalStateException) {
      result.error("GMSCoreOutdated", throwable.getMessage(), throwable);
    } else {
      result.error(throwable.getClass().getSimpleName(), throwable.getMessage(), throwable);
    }
  }

  @Override
  public final void onSuccess(Object cronetEngine) {
    CronetEngine engine = (CronetEngine) cronetEngine;
    CronetPlugin plugin = this.plugin;
    // The handle is taken before the build. If the build fails, that number is used up, so a
    // failure at handle 3 makes the next stream handle 4.
    Integer handle = plugin.nextHandle.incrementAndGet();
    StreamEventCallback callback =
        new StreamEventCallback(
            handle,
            plugin.streamHandler,
            new PluginAction((Object) plugin, (Object) handle, 3, (char[]) null));
    Builder builder =
        ((ExperimentalCronetEngine) engine)
            .newBidirectionalStreamBuilder(url, callback, Identity.INSTANCE);
    ExperimentalBidirectionalStream stream;
    try {
      // Headers are added one by one. A non-String key or value causes a ClassCastException, which
      // the catch below reports as an error named "ClassCastException".
      for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
        builder.addHeader((String) entry.getKey(), (String) entry.getValue());
      }
      stream = builder.build();
    } catch (RuntimeException e) {
      result.error(e.getClass().getSimpleName(), e.getMessage(), e);
      return;
    }
    // The stream is stored only after a successful build, so lookups by handle never see a stream
    // that failed to build.
    plugin.streams.put(handle, stream);
    ((LoggingApi)
            ((LoggingApi) CronetPlugin.LOGGER.atFine())
                .withInjectedLogSite(
                    "com/google/android/flutter/plugins/cronet/AbstractCronetListener$1",
                    "onSuccess",
                    146,
                    "AbstractCronetListener.java"))
        .log("New bidirectional stream created with handle %s", handle);
    result.success(handle);
  }
}

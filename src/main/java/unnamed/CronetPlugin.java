/*
 * Bridges Dart to Cronet bidirectional streams through a method channel and an event channel that
 * share one background task queue. An engine initializer must exist first. It is either passed to
 * the constructor, built from call arguments by "method_init", or taken from an Application
 * context that implements CronetEngineProvider, and once set it is never replaced.
 * "new_bidirectional_stream" waits on the engine future and, through CronetStreamCallback, stores
 * the new stream under a fresh integer handle in the shared streams map. The start, write and
 * cancel calls then look streams up by that handle, and stream events reach Dart through
 * streamHandler.
 */
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.ExperimentalBidirectionalStream;

public class CronetPlugin implements FlutterPlugin, MethodCallHandler {

  public static final LoggerFactory LOGGER =
      LoggerFactory.getLogger("com/google/android/flutter/plugins/cronet/AbstractCronetListener");

  /**
   * Application context stored on attach; "method_init_from_platform_provider" checks its runtime
   * type.
   */
  public Context context;

  private MethodChannel channel;
  private EventChannel eventChannel;

  /**
   * Maps each Integer handle to its ExperimentalBidirectionalStream. CronetStreamCallback writes
   * entries, and the start, write and cancel calls read them.
   */
  public final Map streams =
      new HashMap();

  /**
   * Event sink handler shared with every StreamEventCallback that CronetStreamCallback creates.
   */
  public EventStreamHandler streamHandler;

  /**
   * Starts at 0 and is read with incrementAndGet, so the first stream gets handle 1, the next gets
   * 2, and so on.
   */
  public final AtomicInteger nextHandle = new AtomicInteger();

  /**
   * Stays null until an init call sets it, unless the constructor received one.
   */
  CronetOptions engineInitializer;

  public CronetPlugin(CronetOptions engineInitializer) {
    this.engineInitializer = engineInitializer;
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    Context context = flutterPluginBinding.getApplicationContext();
    BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();
    this.context = context;
    // One queue is used for both channels, so method calls and event channel listen and cancel
    // requests are all handled on this background queue.
    BinaryMessenger.TaskQueue backgroundTaskQueue = messenger.makeBackgroundTaskQueue();
    channel =
        new MethodChannel(
            messenger,
            "plugins.flutter.io/cronet",
            StandardMethodCodec.INSTANCE,
            backgroundTaskQueue);
    channel.setMethodCallHandler(this);
    eventChannel =
        new EventChannel(
            messenger,
            "plugins.flutter.io/cronet_event",
            StandardMethodCodec.INSTANCE,
            backgroundTaskQueue);
    streamHandler = new EventStreamHandler();
    eventChannel.setStreamHandler(streamHandler);
    ((LoggingApi)
            ((LoggingApi) LOGGER.atInfo())
                .withInjectedLogSite(
                    "com/google/android/flutter/plugins/cronet/AbstractCronetListener",
                    "initInstance",
                    86,
                    "AbstractCronetListener.java"))
        .log("Cronet plugin listener ready.");
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
    channel = null;
    // Only the channels are released; engineInitializer, context and any open streams are kept.
    eventChannel.setStreamHandler(null);
    eventChannel = null;
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    String method = call.method;
    switch (method) {
      case "method_init":
        // The first initializer is kept, and the arguments of this call are ignored while success
        // is still reported.
        if (engineInitializer != null) {
          ((LoggingApi)
                  ((LoggingApi) LOGGER.atWarning())
                      .withInjectedLogSite(
                          "com/google/android/flutter/plugins/cronet/AbstractCronetListener",
                          "onMethodCall",
                          102,
                          "AbstractCronetListener.java"))
              .log("Reusing existing CronetEngineInitializer");
          result.success(null);
          return;
        }
        // CronetFactory receives this plugin and the call, so the engine is configured from the
        // call's arguments. initialize() runs at once here, while a constructor-supplied
        // initializer is only initialized by the first stream request.
        CronetFactory factory = new CronetFactory(this, call, 1);
        engineInitializer = new CronetOptions(new EngineSupplier(factory, 1));
        engineInitializer.initialize();
        result.success(null);
        return;
      case "method_init_from_platform_provider":
        if (engineInitializer != null) {
          ((LoggingApi)
                  ((LoggingApi) LOGGER.atWarning())
                      .withInjectedLogSite(
                          "com/google/android/flutter/plugins/cronet/AbstractCronetListener",
                          "onMethodCall",
                          116,
                          "AbstractCronetListener.java"))
              .log("Reusing existing CronetEngineInitializer");
          result.success(null);
          return;
        }
        Context context = this.context;
        // Only an Application class that implements CronetEngineProvider can supply the
        // initializer; otherwise the call fails with "EngineNotProvided" and engineInitializer
        // stays null.
        if (context instanceof CronetEngineProvider) {
          engineInitializer = ((CronetEngineProvider) context).getEngineInitializer();
          ((LoggingApi)
                  ((LoggingApi) LOGGER.atInfo())
                      .withInjectedLogSite(
                          "com/google/android/flutter/plugins/cronet/AbstractCronetListener",
                          "onMethodCall",
                          123,
                          "AbstractCronetListener.java"))
              .log("CronetEngineInitializer provided from Application Context");
          result.success(null);
          return;
        }
        result.error("EngineNotProvided", null, null);
        return;
      case "new_bidirectional_stream":
        String url = (String) call.argument("url");
        // The getClass() calls in these cases act as null checks, throwing NullPointerException
        // when an argument or stream is missing.
        url.getClass();
        Map headers = (Map) call.argument("headers");
        headers.getClass();
        CronetOptions engineInitializer = this.engineInitializer;
        // Lazy start for an initializer that came from the constructor or from the provider and
        // has not built its engine future yet.
        if (engineInitializer.engineFuture == null) {
          engineInitializer.initialize();
        }
        // No reply is sent here; CronetStreamCallback answers the result once the engine future
        // completes.
        SdkUtils.addCallback(
            (ListenableFuture) engineInitializer.engineFuture,
            new CronetStreamCallback(this, url, headers, result),
            Identity.INSTANCE);
        return;
      case "method_stream_start":
        Integer streamHandle = (Integer) call.argument("stream_handle");
        streamHandle.getClass();
        ExperimentalBidirectionalStream stream =
            (ExperimentalBidirectionalStream) streams.get(streamHandle);
        // An unknown handle throws here, unlike "method_stream_cancel", which tolerates one.
        stream.getClass();
        stream.start();
        ((LoggingApi)
                ((LoggingApi) LOGGER.atFine())
                    .withInjectedLogSite(
                        "com/google/android/flutter/plugins/cronet/AbstractCronetListener",
                        "onMethodCall",
                        174,
                        "AbstractCronetListener.java"))
            .log("bidirectional stream handle=%s started", streamHandle);
        result.success(null);
        return;
      case "method_stream_write":
        Integer streamHandle2 = (Integer) call.argument("stream_handle");
        streamHandle2.getClass();
        byte[] bytes = (byte[]) call.argument("stream_data");
        bytes.getClass();
        Boolean endOfStream = (Boolean) call.argument("is_end_of_stream");
        endOfStream.getClass();
        // The bytes are copied into a direct buffer, and flip() sets position 0 and limit to the
        // length, so a 5-byte payload is exposed as bytes 0 to 4 for the stream to read.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bytes.length);
        byteBuffer.put(bytes);
        ((Buffer) byteBuffer).flip();
        ExperimentalBidirectionalStream stream2 =
            (ExperimentalBidirectionalStream) streams.get(streamHandle2);
        stream2.getClass();
        stream2.write(byteBuffer, endOfStream.booleanValue());
        // flush() is called after each write, so each chunk is pushed out without waiting for
        // later writes.
        stream2.flush();
        result.success(null);
        return;
      case "method_stream_cancel":
        Integer streamHandle3 = (Integer) call.argument("stream_handle");
        streamHandle3.getClass();
        ExperimentalBidirectionalStream stream3 =
            (ExperimentalBidirectionalStream) streams.get(streamHandle3);
        // A missing handle is treated as already cancelled, and the call succeeds either way; the
        // entry is not removed from streams here.
        if (stream3 != null) {
          stream3.cancel();
          ((LoggingApi)
                  ((LoggingApi) LOGGER.atFine())
                      .withInjectedLogSite(
                          "com/google/android/flutter/plugins/cronet/AbstractCronetListener",
                          "onMethodCall",
                          214,
                          "AbstractCronetListener.java"))
              .log("bidirectional stream handle=%s cancelled", streamHandle3);
        } else {
          ((LoggingApi)
                  ((LoggingApi) LOGGER.atFine())
                      .withInjectedLogSite(
                          "com/google/android/flutter/plugins/cronet/AbstractCronetListener",
                          "onMethodCall",
                          216,
                          "AbstractCronetListener.java"))
              .log(
                  "Could not find bidirectional stream handle=%s, assuming it is already cancelled.",
                  streamHandle3);
        }
        result.success(null);
        return;
      default:
        ((LoggingApi)
                ((LoggingApi) LOGGER.atWarning())
                    .withInjectedLogSite(
                        "com/google/android/flutter/plugins/cronet/AbstractCronetListener",
                        "onMethodCall",
                        226,
                        "AbstractCronetListener.java"))
            .log("Unexpected method call received %s", method);
        // Unknown methods are logged at warning level before being reported as not implemented.
        result.notImplemented();
    }
  }
}

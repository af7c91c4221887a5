/*
 * Turns "log" calls from Dart into events dispatched through ClearcutLogger instances. Each call
 * reuses or creates a logger cached by log source, in one of two maps chosen by whether the event
 * is deidentified. It then builds an EventBuilder from the raw message bytes plus optional visual
 * elements and event code, and hands it to that logger's dispatcher. Calls arrive on a background
 * task queue, so both the handler and the detach path are synchronized. Detach clears both caches,
 * and loggers are rebuilt after the next attach.
 */
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.HashMap;
import java.util.Map;

public final class ClearcutPlugin implements FlutterPlugin, MethodCallHandler {
  /**
   * Used only for the warning logged when the clientVisualElements bytes fail to parse.
   */
  private static final LoggerFactory LOGGER =
      LoggerFactory.getLogger("com/google/android/flutter/plugins/clearcut/ClearcutListener");

  protected MethodChannel channel;
  protected Context context;

  /**
   * Raw map from logSourceEnum to ClearcutLogger for identified events; values are cast back to
   * ClearcutLogger on read.
   */
  final Map loggers = new HashMap();
  /**
   * Kept apart from loggers so that one source can hold both an identified logger and a
   * DEIDENTIFIED one, because the log policy is fixed when the logger is built.
   */
  final Map deidentifiedLoggers = new HashMap();

  /**
   * When productId is null the builder's supplier is left unset, whatever productIdOrigin holds. A
   * non-null productId with a null origin still installs a ProductIdConfig, which then picks its
   * own default origin.
   */
  private static void setProductIds(
      EventLoggerBuilder loggerBuilder, Integer productId, Integer productIdOrigin) {
    if (productId != null) {
      loggerBuilder.productIdSupplier = new ProductIdConfig(productId, productIdOrigin);
    }
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
    // Because the channel runs on this background queue, onMethodCall runs off the main thread and
    // may overlap with detach; both methods are therefore synchronized on this plugin.
    BinaryMessenger.TaskQueue taskQueue = binaryMessenger.makeBackgroundTaskQueue();
    channel =
        new MethodChannel(
            binaryMessenger,
            "plugins.flutter.io/clearcut",
            StandardMethodCodec.INSTANCE,
            taskQueue);
    context = flutterPluginBinding.getApplicationContext();
    channel.setMethodCallHandler(this);
  }

  @Override
  public synchronized void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
    channel = null;
    context = null;
    loggers.clear();
    deidentifiedLoggers.clear();
  }

  @Override
  public synchronized void onMethodCall(MethodCall call, Result result) {
    String method = call.method;
    switch (method) {
      case "log":
        Integer productId = (Integer) call.argument("productId");
        Integer productIdOrigin = (Integer) call.argument("productIdOrigin");
        String accountId = (String) call.argument("accountId");
        String logSourceEnum = (String) call.argument("logSourceEnum");
        byte[] logMessage = (byte[]) call.argument("logMessage");
        // This flag selects the cache map and the log policy, and it decides whether the account
        // name is attached.
        boolean isDeidentified = (Boolean) call.argument("isDeidentified");
        ClearcutLogger logger;
        if (isDeidentified) {
          // Product ids are applied only when a logger is first built. For example, a second call
          // for the same source with a different productId reuses the first logger and keeps the
          // first ids.
          logger = (ClearcutLogger) deidentifiedLoggers.get(logSourceEnum);
          if (logger == null) {
            EventLoggerBuilder loggerBuilder =
                new EventLoggerBuilder(context, logSourceEnum);
            loggerBuilder.setLogPolicy(LogPolicy.DEIDENTIFIED);
            setProductIds(loggerBuilder, productId, productIdOrigin);
            logger = loggerBuilder.build();
            deidentifiedLoggers.put(logSourceEnum, logger);
          }
        } else {
          logger = (ClearcutLogger) loggers.get(logSourceEnum);
          if (logger == null) {
            EventLoggerBuilder loggerBuilder =
                new EventLoggerBuilder(context, logSourceEnum);
            setProductIds(loggerBuilder, productId, productIdOrigin);
            logger = loggerBuilder.build();
            loggers.put(logSourceEnum, logger);
          }
        }
        // The message bytes are copied into a ProtoByteString, which the EventBuilder carries as
        // its payload.
        ProtoByteString protoByteString = ProtoByteString.copyFrom(logMessage);
        EventBuilder logEventBuilder = new EventBuilder(logger, protoByteString);
        // Deidentified events never carry the accountId, even when Dart sends one.
        if (!isDeidentified) {
          logEventBuilder.setAccountName(accountId);
        }
        // A parse failure is only logged; the event is still dispatched, without visual elements.
        if (call.hasArgument("clientVisualElements")) {
          try {
            byte[] clientVisualElements = call.argument("clientVisualElements");
            // The empty registry means no extensions are registered while the whole byte array,
            // from offset 0 to its length, is parsed.
            ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
            MessageBuilderBase protoMessage =
                MessageBuilderBase.parsePartialFrom(
                    VisualElementsProto.DEFAULT_INSTANCE,
                    clientVisualElements,
                    0,
                    clientVisualElements.length,
                    extensionRegistryLite);
            MessageBuilderBase.checkInitialized(protoMessage);
            logEventBuilder.clientVisualElements = (VisualElementsProto) protoMessage;
          } catch (InvalidProtocolBufferException e) {
            LoggerFactory.logWithCause(
                LOGGER.atWarning(),
                "unable to parse client visual elements proto",
                "com/google/android/flutter/plugins/clearcut/ClearcutListener",
                "onMethodCall",
                'e',
                "ClearcutListener.java",
                e);
          }
        }
        if (call.hasArgument("eventCode")) {
          logEventBuilder.setEventCode((Integer) call.argument("eventCode"));
        }
        // An event may be handed to the dispatcher only once.
        if (logEventBuilder.logged) {
          throw new IllegalStateException("do not reuse LogEventBuilder");
        }
        logEventBuilder.logged = true;
        ((EventDispatcher) ((ClearcutLogger) logEventBuilder.logger).dispatcher)
            .dispatch(logEventBuilder);
        // The reply carries null as soon as the event is handed to the dispatcher; the handler
        // does not wait for any outcome of the dispatch.
        result.success(null);
        break;
      default:
        // Any method name other than "log" is reported to Dart as not implemented.
        result.notImplemented();
    }
  }
}

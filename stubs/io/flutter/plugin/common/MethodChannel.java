/*
 * Stands in for the Flutter engine's MethodChannel: method calls between Dart and a plugin on a
 * named channel of the messenger, in the standard method encoding.
 */
package io.flutter.plugin.common;

public final class MethodChannel {
  private final BinaryMessenger messenger;
  private final String name;
  private final StandardMethodCodec codec;
  private final BinaryMessenger.TaskQueue taskQueue;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this(messenger, name, StandardMethodCodec.INSTANCE, null);
  }

  /** A channel whose handler runs on the task queue. */
  public MethodChannel(
      BinaryMessenger messenger,
      String name,
      StandardMethodCodec codec,
      BinaryMessenger.TaskQueue taskQueue) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
    this.taskQueue = taskQueue;
  }

  public void invokeMethod(String method, Object arguments) {
    invokeMethod(method, arguments, null);
  }

  /** Calls the method on the Dart side; Dart's answer goes to the callback. */
  public void invokeMethod(String method, Object arguments, Result callback) {
    messenger.send(
        name,
        codec.encodeMethodCall(new MethodCall(method, arguments)),
        callback == null
            ? null
            : reply -> {
              if (reply == null) {
                callback.notImplemented();
                return;
              }
              try {
                callback.success(codec.decodeEnvelope(reply));
              } catch (FlutterException e) {
                callback.error(e.code, e.getMessage(), e.details);
              }
            });
  }

  /**
   * Sets the handler of Dart's calls, or removes it for null. A RuntimeException out of the
   * handler becomes an error reply with the code "error" and the exception's message; an Error
   * goes on up.
   */
  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(
        name,
        handler == null
            ? null
            : (message, reply) -> {
              try {
                handler.onMethodCall(
                    codec.decodeMethodCall(message),
                    new Result() {
                      @Override
                      public void success(Object result) {
                        reply.reply(codec.encodeSuccessEnvelope(result));
                      }

                      @Override
                      public void error(String code, String message, Object details) {
                        reply.reply(codec.encodeErrorEnvelope(code, message, details));
                      }

                      @Override
                      public void notImplemented() {
                        reply.reply(null);
                      }
                    });
              } catch (RuntimeException e) {
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
              }
            },
        taskQueue);
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  /** The answer to a method call: one of success, error or not implemented. */
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }
}

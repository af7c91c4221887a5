/*
 * Lets Dart deliberately crash the host through two method channel calls; any other method name is
 * answered as not implemented. Neither crash call ever replies on its result, because both end by
 * throwing.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public final class CrashInfoPlugin implements FlutterPlugin, MethodCallHandler {
  private MethodChannel channel;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();
    channel = new MethodChannel(messenger, "plugins.flutter.io/crash_info");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
    channel = null;
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    String method = call.method;
    switch (method) {
      case "crashAppDebug":
        // UnsupportedOperationException is a RuntimeException, so it can be caught by handlers
        // that catch RuntimeException.
        throw new UnsupportedOperationException("This is debug crash.");
      case "crashApp":
        String crashReportUrl = call.argument("crashReportUrl");
        // DartCrashException extends Error, so catch blocks for Exception or RuntimeException do
        // not stop it. Its message embeds the crashReportUrl argument, which may be null.
        throw new DartCrashException(crashReportUrl);
      default:
        result.notImplemented();
    }
  }
}

/*
 * Answers one Flutter method channel call with a value that AndroidIdReader reads from the
 * application's content resolver. The application context is captured on attach and cleared on
 * detach, so calls can only be served between those two events.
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

public final class AndroidIdPlugin implements MethodCallHandler, FlutterPlugin {
  private MethodChannel channel;
  Context context;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    context = flutterPluginBinding.getApplicationContext();
    BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();
    channel = new MethodChannel(messenger, "plugins.play.console.mobile/android_id");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    context = null;
    channel.setMethodCallHandler(null);
    channel = null;
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    if (call.method.equals("getAndroidId")) {
      // The reader gets the content resolver of the context stored on attach and a second argument
      // of 0L; whatever it returns goes back to Dart as the call's result.
      result.success(AndroidIdReader.read(context.getContentResolver(), 0L));
    } else {
      result.notImplemented();
    }
  }
}

/*
 * Hands this plugin to HostApiRegistrar.setUp on the engine's messenger when attached, and calls
 * setUp again with null on detach, so the registrar sees both attach and teardown.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

public final class MessengerRegistrarPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    HostApiRegistrar.setUp(binding.getBinaryMessenger(), this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    HostApiRegistrar.setUp(binding.getBinaryMessenger(), null);
  }
}

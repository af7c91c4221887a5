package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

/** Sets up the proxy settings channel that Dart asks for the device's proxy. */
public final class HostApiRegistrar {
  static final String CHANNEL = "plugins.play.console.mobile/proxy_settings";

  private HostApiRegistrar() {}

  /** Sets the proxy settings handler on the channel for the plugin, and clears it for null. */
  public static void setUp(BinaryMessenger messenger, MessengerRegistrarPlugin plugin) {
    new BasicMessageChannel<>(messenger, CHANNEL, ProxyConfigCodec.INSTANCE)
        .setMessageHandler(plugin == null ? null : new ProxySettingsHandler());
  }
}

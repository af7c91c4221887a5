package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** Flutter plugin entry point for the Cronet plugin. */
public final class CronetFlutterPlugin extends CronetPluginBase implements FlutterPlugin {
  /**
   * Passes options to CronetPluginBase and adds no behaviour of its own.
   */
  public CronetFlutterPlugin(CronetOptions options) {
    super(options);
  }
}

package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** Flutter plugin entry point for the Cronet plugin. */
public final class CronetFlutterPlugin extends CronetPlugin implements FlutterPlugin {
  /**
   * Passes options to CronetPlugin and adds no behaviour of its own.
   */
  public CronetFlutterPlugin(CronetOptions options) {
    super(options);
  }
}

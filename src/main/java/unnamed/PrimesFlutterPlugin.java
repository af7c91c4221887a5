/*
 * Subclass that only passes its constructor arguments on to the base plugin, reordering them so
 * the extension store comes before the event set.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.Set;

/** Concrete Primes plugin registered with the Flutter engine. */
public final class PrimesFlutterPlugin extends PrimesPlugin implements FlutterPlugin {

  public PrimesFlutterPlugin(
          AccountNameProvider accountProvider,
          FlutterJankMetricHolder jankMetricService,
          Set<ChannelEvent> noPiiStrings,
          MetricExtensionStore metricExtensionStore) {
    super(accountProvider, jankMetricService, metricExtensionStore, noPiiStrings);
  }
}

/*
 * Carries the Provider passed to its constructor together with one static logger that is shared
 * across instances.
 */
package unnamed;

public final class FlutterJankMetricHolder {
  public static final LoggerFactory LOG =
          LoggerFactory.getLogger("com/google/android/flutter/plugins/primes/impl/FlutterJankMetricService");
  public final Provider service;

  public FlutterJankMetricHolder(Provider holder) {
    this.service = holder;
  }
}

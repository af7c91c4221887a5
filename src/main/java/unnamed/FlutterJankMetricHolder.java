package unnamed;

public final class FlutterJankMetricHolder {
  public static final LoggerFactory LOG =
          LoggerFactory.getLogger("com/google/android/flutter/plugins/primes/impl/FlutterJankMetricService");
  public final Holder service;

  public FlutterJankMetricHolder(Holder holder) {
    this.service = holder;
  }
}

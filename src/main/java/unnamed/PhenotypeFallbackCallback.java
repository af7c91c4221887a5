package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * Completion handler for the cached configurations future used by "updateConfig". A cached value
 * goes straight to the channel result, and a failure falls back to a fresh fetch.
 */
final class PhenotypeFallbackCallback implements FutureCallback {
    public PhenotypeFallbackCallback(PhenotypePlugin plugin, MethodChannel.Result result,
                                     String packageName, String userId, String snapshotToken) {
        this.result = result;
        this.packageName = packageName;
        this.userId = userId;
        this.snapshotToken = snapshotToken;
        this.plugin = plugin;
    }

    /**
     * Falls back to fetching the configurations from Play services when the cached lookup failed.
     *
     * @param throwable the exception with which we failed
     */
    @Override
    public final void onFailure(Throwable throwable) {
        // The failure is only logged as a warning, because the retrieval below still answers the
        // same result.
        LoggerFactory.logWithCause(PhenotypePlugin.LOGGER.atWarning(),
                "Retrieving cached configurations failed. Retrieving from GMSCore.",
                "com/google/android/flutter/plugins/phenotype/PhenotypeListener$2",
                "onFailure", '\u0184', "PhenotypeListener.java", throwable);
        this.plugin.retrieveConfigurations(this.result, this.packageName,
                this.userId, this.snapshotToken);
    }

    /**
     * Passes the cached configurations map to the result.
     *
     * @param value the computed result
     */
    @Override
    public final void onSuccess(Object value) {
        // The cast assumes the cached future holds a Map. Any other value throws
        // ClassCastException here.
        this.result.success((Map) value);
    }

    final PhenotypePlugin plugin;
    final MethodChannel.Result result;

    final String packageName;
    final String userId;
    final String snapshotToken;
}

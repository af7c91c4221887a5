package unnamed;

import io.flutter.plugin.common.MethodChannel;

/** Answers Dart with the outcome of a push library operation. */
public final class ResultReplies {
    private ResultReplies() {}

    /** Null on success, else the error "exception" with the failure's message. */
    public static void send(MethodChannel.Result result, OperationResult outcome) {
        if (outcome.status == 1) {
            result.success(null);
        } else {
            result.error("exception", outcome.error.getMessage(), outcome.error);
        }
    }
}

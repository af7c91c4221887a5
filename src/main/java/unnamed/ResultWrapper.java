/*
 * Wraps a Flutter result so subclasses can change how errors and successes are delivered; by
 * default both calls pass straight to the wrapped result.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

class ResultWrapper {
    private final MethodChannel.Result result;

    public ResultWrapper(MethodChannel.Result result) {
        this.result = result;
    }

    public void sendError(String errorCode, String errorMessage, Object errorDetails) {
        result.error(errorCode, errorMessage, errorDetails);
    }

    public void sendSuccess(Object result) {
        this.result.success(result);
    }
}

/*
 * On success, replies on the second result with the prepared state map and drops the success
 * payload. Errors keep the base behaviour and go to the first result.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class SuccessOnlyWrapper extends ResultWrapper {
    final MethodChannel.Result result;
    final Map stateMap;

    public SuccessOnlyWrapper(MethodChannel.Result result, MethodChannel.Result result2, Map map) {
        super(result);
        this.result = result2;
        this.stateMap = map;
    }

    @Override
    public final void sendSuccess(Object result) {
        this.result.success(this.stateMap);
    }
}

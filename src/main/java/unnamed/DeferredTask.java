package unnamed;

import io.flutter.plugin.common.MethodChannel;

/** A reply posted to a looper (kind 13: ValidAccountWrapper's result and the map it replies). */
final class DeferredTask implements Runnable {
    private final MethodChannel.Result result;
    private final Object value;

    DeferredTask(Object owner, Object result, Object value, int kind, int[] extra) {
        this.result = (MethodChannel.Result) result;
        this.value = value;
    }

    @Override
    public void run() {
        result.success(value);
    }
}

package unnamed;

/** Asks Dart whether to intercept a push (kind 4); the reply completes the result's future. */
public final class ChannelRequestRunnable implements Runnable {
    private final PushMessagingMethodChannel dispatcher;
    private final Object request;
    private final OutcomeResult result;

    public ChannelRequestRunnable(PushMessagingMethodChannel dispatcher, Object request, OutcomeResult result, int kind) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        dispatcher.channel.invokeMethod("shouldIntercept", request, result);
    }
}

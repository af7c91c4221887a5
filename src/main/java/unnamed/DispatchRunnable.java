package unnamed;

/**
 * A call to Dart on the push channel, run once the channel is set: kinds 9 and 10 invoke the method
 * with its argument (9 posted to the main thread, 10 queued until init), kind 12 sends a queued
 * intercept request.
 */
public final class DispatchRunnable implements Runnable {
    private final PushMessagingMethodChannel dispatcher;
    private final Object first;
    private final Object second;
    private final int kind;

    public DispatchRunnable(Object dispatcher, Object first, Object second, int kind, short[] unused) {
        this(dispatcher, first, second, kind);
    }

    public DispatchRunnable(Object dispatcher, Object first, Object second, int kind) {
        this.dispatcher = (PushMessagingMethodChannel) dispatcher;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            new ChannelRequestRunnable(dispatcher, first, (OutcomeResult) second, 4).run();
        } else {
            dispatcher.channel.invokeMethod((String) first, second);
        }
    }
}

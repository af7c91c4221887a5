package unnamed;

/** The app's publishing state, as the publishing status card shows it. */
public final class AppRxStatus {
    /** The states, numbered as the server numbers them. */
    public enum State {
        UNKNOWN, PUBLISHED, DRAFT, REVOKED, REJECTED, SUSPENDED, BANNED, SCHEDULED
    }

    private final State state;
    private final String message;
    private final long timestamp;
    private final long duration;

    public AppRxStatus(State state, String message, long timestamp, long duration) {
        this.state = state;
        this.message = message;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    /** The status of the server's state number; numbers it doesn't know are UNKNOWN. */
    public static AppRxStatus of(int state) {
        State[] states = State.values();
        return new AppRxStatus(state >= 0 && state < states.length ? states[state] : State.UNKNOWN,
                null, 0, 0);
    }

    public State getState() {
        return state;
    }

    /** The server's explanation, or null. */
    public String getMessage() {
        return message;
    }

    /** When the state began or begins, in epoch milliseconds; 0 if unknown. */
    public long getTimestamp() {
        return timestamp;
    }

    /** How long the state lasts from its timestamp, in milliseconds; 0 if open-ended. */
    public long getDuration() {
        return duration;
    }

    public boolean isRejected() {
        return state == State.REJECTED;
    }

    public boolean isSuspended() {
        return state == State.SUSPENDED;
    }
}

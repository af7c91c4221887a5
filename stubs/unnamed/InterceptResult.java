// Stands in for the push library's answer to an incoming push (a bundled copy): whether the
// library goes on to show it, and the status of that decision.
package unnamed;

public final class InterceptResult {
    /** False when the app intercepted the message, which the library then drops. */
    public final boolean proceed;
    public final InterceptStatus status;

    public InterceptResult(boolean proceed, InterceptStatus status) {
        this.proceed = proceed;
        this.status = status;
    }

    /** The library goes on with the message, for the reason the status gives. */
    /** Whether the app intercepted the message. */
    public boolean getIntercepted() {
        return !proceed;
    }

    public static InterceptResult forStatus(InterceptStatus status) {
        return new InterceptResult(true, status);
    }
}

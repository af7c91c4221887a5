// Stands in for the Primes library's metric label that carries no personal data (a bundled copy).
package unnamed;

/** A metric's label, fixed in the app's code, so it holds no personal data. */
public final class ChannelEvent {
    public final String event;

    public ChannelEvent(String event) {
        this.event = event;
    }
}

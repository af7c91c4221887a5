package unnamed;

/**
 * One change of the screen shown: the screen before (null at first) and the screen now.
 */
public final class NavigationEvent {
    private final ScreenComponentArgs previous;
    private final ScreenComponentArgs current;

    public NavigationEvent(ScreenComponentArgs previous, ScreenComponentArgs current) {
        this.previous = previous;
        this.current = current;
    }

    public ScreenComponentArgs getPrevious() {
        return previous;
    }

    public ScreenComponentArgs getCurrent() {
        return current;
    }
}

package unnamed;

/**
 * How far the user has gone through the app's info messages: the info message card shows the next
 * one while fewer have been dismissed than there are.
 */
public final class LoadState {
    public static final LoggerFactory.Logger LOG = LoggerFactory.forClass(LoadState.class);

    /** The messages, shown one at a time. */
    public final InfoMessagePresenter items;
    /** How many of them the user has dismissed. */
    public int loaded;

    public LoadState(InfoMessagePresenter items) {
        this.items = items;
    }
}

package unnamed;

/**
 * Reports an event of the Flutter side to the event reporter it is given: kind 2 a built Clearcut
 * event, kind 3 the visual element event its builder builds.
 */
public final class IndexedFunction implements AsyncTransform {
    private final Object event;
    private final String accountName;
    private final int kind;

    public IndexedFunction(Object event, String accountName, int kind) {
        this.event = event;
        this.accountName = accountName;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object reporter) {
        switch (kind) {
            case 2:
                return ((EventReporter) reporter).reportCcEvent((Spacing) event, accountName);
            case 3:
                return ((EventReporter) reporter).reportVeEvent(
                        (VisualElementEvent) ((MessageBuilder) event).build(), accountName);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

package unnamed;

/** Takes the events that may trigger promotions; each future gives whether a promo was shown. */
public interface EventReporter {
    ListenableFuture reportCcEvent(Spacing event, String accountName);

    ListenableFuture reportVeEvent(VisualElementEvent event, String accountName);
}

package unnamed;

/** A reported event with the account it was reported for and when. */
public final class TriggerInfo {
    public final PromotionEvent event;
    public final String accountName;
    public final long timeMillis;

    public TriggerInfo(PromotionEvent event, String accountName, long timeMillis) {
        this.event = event;
        this.accountName = accountName;
        this.timeMillis = timeMillis;
    }
}

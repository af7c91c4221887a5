package unnamed;

/** Checks the condition a promotion's page is shown under. */
public final class PageConditionEvaluator {
    /** Whether the page may be shown: true, as a page condition holds no known field. */
    public ListenableFuture evaluate(PageCondition condition, String accountName, Page page) {
        return SdkUtils.immediateFuture(true);
    }
}

package unnamed;

/** Logs why a triggered promotion is not shown. */
public final class FailureLogger {
    public void logFailure(ThreadCallback promo, String reason) {
        GnpComponent.LOGGER.atInfo().log("Promotion %s not shown: %s", promo, reason);
    }
}

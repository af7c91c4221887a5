package unnamed;

/** Rules of the publishing status card. */
public final class AppRxUtils {
    private AppRxUtils() {
    }

    /** Whether the status's period has not ended yet. */
    public static boolean isActive(AppRxStatus status) {
        return status.getDuration() == 0
                || status.getTimestamp() + status.getDuration() > System.currentTimeMillis();
    }
}

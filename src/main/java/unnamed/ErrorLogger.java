package unnamed;

import com.google.android.apps.playconsole.clearcut.EventRecorder;

/**
 * Logs an error with what was being done, and records it with the event recorder.
 */
public final class ErrorLogger {
    static final LoggerFactory.Logger LOG = LoggerFactory.forClass(ErrorLogger.class);
    /** Set when the application component is built. */
    static EventRecorder eventRecorder;

    public static void log(Throwable error, String doing) {
        LOG.atLevel(6).log(new RuntimeException(doing, error), true);
        if (eventRecorder != null) {
            eventRecorder.recordException(error);
        }
    }
}

package unnamed;

import android.util.Base64;
import android.util.Log;

/**
 * Stand-in for the logging service's client: each event goes to the device log, under the log's
 * name, with its account and its encoded payload.
 */
public final class ClearcutLogger {
    /** Set by EventLoggerBuilder for the loggers of the Flutter side's log sources. */
    public String logSource;
    public LogPolicy logPolicy;
    public ProductIdSupplier productIdSupplier;
    /** Hands this logger's events to the service. */
    public final EventDispatcher dispatcher = new EventDispatcher();

    public void log(String logName, String accountName, int eventCode, byte[] payload) {
        Log.i("ClearcutLogger", logName + " " + accountName + " " + eventCode + " "
                + Base64.encodeToString(payload, Base64.NO_WRAP));
    }
}

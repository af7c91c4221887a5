package unnamed;

import android.util.Log;

/**
 * Hands out the program's loggers, one tag per class, writing to android.util.Log.
 */
public final class LoggerFactory {
    /** Set from the debug-logging flag; callers build debug messages only when it is on. */
    public static boolean debugEnabled;

    public static Logger forClass(Class<?> type) {
        return new Logger(type.getSimpleName(), Log.INFO);
    }

    public static Logger getLogger(Class<?> type) {
        return forClass(type);
    }

    /**
     * Logs under one tag. atLevel gives the same logger at another android.util.Log level.
     */
    public static final class Logger {
        private final String tag;
        private final int level;

        Logger(String tag, int level) {
            this.tag = tag.length() > 23 ? tag.substring(0, 23) : tag;
            this.level = level;
        }

        public Logger atLevel(int level) {
            return new Logger(tag, level);
        }

        public boolean isLoggable(int level) {
            return level >= Log.INFO || debugEnabled;
        }

        /** Notes that the caller reached a point worth logging at the given level. */
        public void log(int level) {
            if (isLoggable(level)) {
                Log.println(level, tag, new Throwable().getStackTrace()[1].toString());
            }
        }

        /** Logs the error at this logger's level, with its stack trace when withTrace is set. */
        public void log(Throwable error, boolean withTrace) {
            if (isLoggable(level)) {
                Log.println(level, tag, withTrace ? Log.getStackTraceString(error) : String.valueOf(error));
            }
        }

        public void logException(Throwable error, boolean withTrace) {
            atLevel(Log.ERROR).log(error, withTrace);
        }
    }
}

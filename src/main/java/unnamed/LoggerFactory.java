package unnamed;

import android.util.Log;

/**
 * Hands out the program's loggers, one tag per class, writing to android.util.Log. The Flutter
 * side's loggers are instances, named by a class path, that begin {@link LoggingApi} statements.
 */
public final class LoggerFactory {
    /** Set from the debug-logging flag; callers build debug messages only when it is on. */
    public static boolean debugEnabled;

    private final String tag;

    private LoggerFactory(String tag) {
        this.tag = tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    /** The logger of a class path such as "com/google/.../PhenotypeListener", or of a plain name. */
    public static LoggerFactory getLogger(String classPath) {
        return new LoggerFactory(classPath.substring(classPath.lastIndexOf('/') + 1));
    }

    /** Logs the message with the cause at the given site, as a statement written out in full would. */
    public static void logWithCause(LoggingApi api, String message, String className, String methodName,
            int line, String fileName, Throwable cause) {
        api.withCause(cause).withInjectedLogSite(className, methodName, line, fileName).log(message);
    }

    public LoggingApi atSevere() {
        return new LoggingApi(tag, Log.ERROR);
    }

    public LoggingApi atWarning() {
        return new LoggingApi(tag, Log.WARN);
    }

    public LoggingApi atInfo() {
        return new LoggingApi(tag, Log.INFO);
    }

    public LoggingApi atFine() {
        return new LoggingApi(tag, Log.DEBUG);
    }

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

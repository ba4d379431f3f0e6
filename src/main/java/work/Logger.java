/*
 * One static logger serves every caller through get().
 */
package work;

/**
 * The work scheduler's logger; by default it writes to logcat from debug level up.
 */
public abstract class Logger {
    /**
     * 3 equals Log.DEBUG, so both debug and error lines reach logcat. volatile makes every thread
     * read the same reference.
     */
    private static volatile Logger logger = new LogcatLogger(3);

    public static Logger get() {
        return logger;
    }

    public abstract void debug(String tag, String message);

    public abstract void error(String tag, String message);
}

/*
 * Static holder; the field is volatile, so a value set on any thread is seen by readers on other
 * threads.
 */
package app.usersync;

/**
 * Holds the shared counter that the main tabs show; setValue replaces it.
 */
public final class CounterHelper {
    public static volatile int value;

    private CounterHelper() {
    }

    public static void setValue(int newValue) {
        value = newValue;
    }
}

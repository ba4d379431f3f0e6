/*
 * A mutable slot typed as Object, so it can hold any dialog or nothing.
 */
package dialog;

/**
 * Holds the loading dialog of a screen.
 */
public class LoadingHolder {
    public Object dialog;
}

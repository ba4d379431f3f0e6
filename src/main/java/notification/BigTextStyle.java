/*
 * Holds the longer text that a notification shows in its expanded style.
 */
package notification;

/**
 * A notification style that shows a longer text when expanded.
 */
public class BigTextStyle {
    public CharSequence bigText;
}

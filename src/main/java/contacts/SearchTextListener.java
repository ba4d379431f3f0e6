/*
 * Callback told the current search text on every change.
 */
package contacts;

/**
 * Told the search text each time it changes.
 */
public interface SearchTextListener {
    void onSearch(String text);
}

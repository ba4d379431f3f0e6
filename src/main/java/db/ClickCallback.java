/*
 * Callback that a list uses to ask its owner for the next page of items.
 */
package db;

/**
 * Told to load the next page of a list.
 */
public interface ClickCallback {
    void onPageAdvance();
}

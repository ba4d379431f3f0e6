/*
 * Two-method callback for paged lists: reset to the first page, or advance by one page.
 */
package paging;

/**
 * Told to reload a paged list from the start or to load its next page.
 */
public interface PageListener {
    void resetPage();

    void nextPage();
}

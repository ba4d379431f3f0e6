/*
 * Holds the tab titles by position, together with a kind value, as the constructor was given them.
 */
package app.envelope;

/**
 * Titles for the tabs a TabLayout shows over a pager, taken by position.
 */
public final class TabTitles {
    public final String[] titles;
    public final int kind;

    public TabTitles(String[] titles, int kind) {
        this.titles = titles;
        this.kind = kind;
    }
}

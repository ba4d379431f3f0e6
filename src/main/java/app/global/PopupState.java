/*
 * Shares one ActivityRef that records which activity the red-envelope tip should pop up on.
 */
package app.global;

import app.ref.ActivityRef;

/**
 * App-wide popup state: the activity the red-envelope tip pops up on.
 */
public final class PopupState {
    public static final ActivityRef redClickPop = new ActivityRef();

    private PopupState() {
    }
}

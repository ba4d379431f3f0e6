/*
 * Gives presenters a base that keeps their view only weakly.
 */
package app.mvp;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Base of the presenters: keeps its view without keeping it alive.
 */
public class Presenter {
    public final Reference<Object> viewRef;

    public Presenter(Object view) {
        // Held weakly, so a destroyed view can be garbage-collected. Subclasses must check
        // viewRef.get() for null before using it.
        this.viewRef = new WeakReference<>(view);
    }
}

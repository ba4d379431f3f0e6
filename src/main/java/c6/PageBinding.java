/*
 * Wraps a layout inflated by id, with no parent, and lets the screen find the views inside it
 * through find.
 */
package c6;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Root view of a simple screen; the screen looks its views up by id.
 */
public final class PageBinding implements ViewBinding {
    public final View rootView;

    private PageBinding(View rootView) {
        this.rootView = rootView;
    }

    public static PageBinding inflate(LayoutInflater inflater, int layoutId) {
        return new PageBinding(inflater.inflate(layoutId, null, false));
    }

    /**
     * The result is cast to whatever type the caller assigns it to. It is null when no view has
     * that id.
     */
    public <T extends View> T find(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

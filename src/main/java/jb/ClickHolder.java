/*
 * Reacts to a click on a view.
 */
package jb;

import android.view.View;

/**
 * Reacts to a click on a view.
 */
public interface ClickHolder {
    void onClick(View view);
}

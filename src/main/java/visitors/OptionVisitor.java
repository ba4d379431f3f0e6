/*
 * A single-method callback, usable as a lambda: true continues the walk, false ends it.
 */
package visitors;

import androidx.camera.core.impl.c_2;

/**
 * Looks at the options of a config one at a time; returning false stops the walk.
 */
public interface OptionVisitor {
    boolean onOption(c_2 option);
}

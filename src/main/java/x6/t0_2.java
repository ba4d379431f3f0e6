/*
 * A single-method interface returning an Activity; nothing else is declared.
 */
package x6;

import android.app.Activity;

/**
 * A fragment host that gives the activity it is attached to (c).
 */
public interface t0_2 {
    Activity c();
}

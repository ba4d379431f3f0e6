/*
 * One method: perform runs on a view and reports success.
 */
package accessibility;

import android.view.View;

/**
 * An accessibility action run on a view; true when it was carried out.
 */
public interface ViewCommand {
    boolean perform(View view);
}

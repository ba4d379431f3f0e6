package click;

import android.view.View;

/**
 * A handler for clicks on views.
 */
public interface ViewClickListener extends View.OnClickListener {
}

package db;

import android.view.View;

/**
 * Click listener of a link or button.
 */
public interface ClickHandler extends View.OnClickListener {
}

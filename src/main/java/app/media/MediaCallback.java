package app.media;

import android.view.View;

/**
 * Click on a piece of message media or text.
 */
public interface MediaCallback extends View.OnClickListener {
}

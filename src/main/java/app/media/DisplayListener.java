/*
 * Receives the display a video is shown on, so the player can follow that display's refresh rate.
 */
package app.media;

import android.view.Display;

/**
 * Told the display a video is shown on, to follow its refresh rate.
 */
public interface DisplayListener {
    void updateDisplayRefreshRate(Display display);
}

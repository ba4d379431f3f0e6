/*
 * Forwards a click on the icon to handler as if the window's minimizeButton had been clicked, so
 * both clicks take the same path.
 */
package chat.media;

import android.view.View;

import app.floatwindow.ResizeFloatWebWindow;

/**
 * Click on the float web window's icon: handled like its minimize button.
 */
public final class MediaIconClickListener implements View.OnClickListener {
    public final ResizeFloatWebWindow window;
    public final View.OnClickListener handler;

    public MediaIconClickListener(ResizeFloatWebWindow window, View.OnClickListener handler) {
        this.window = window;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // handler receives minimizeButton rather than the clicked view, so any code in it that
        // checks the view sees the minimize button.
        handler.onClick(window.minimizeButton);
    }
}

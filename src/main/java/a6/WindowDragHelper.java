/*
 * Drags a float window by its icon. attach stores the window and sends touches on its icon view
 * here. ACTION_DOWN records the raw finger position and the window's layout offset. Each
 * ACTION_MOVE sets the offset to that start plus the finger's travel, then has the window update
 * its layout.
 */
package a6;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import z5.BaseFloatWindow;

/**
 * Lets the user drag a float window around by touch.
 */
public class WindowDragHelper implements View.OnTouchListener {
    private BaseFloatWindow window;
    private float downX;
    private float downY;
    private int startX;
    private int startY;

    @SuppressLint("ClickableViewAccessibility")
    public void attach(BaseFloatWindow window) {
        this.window = window;
        window.iconView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = window.layoutParams.x;
                startY = window.layoutParams.y;
                // Returning false on down lets the icon view's own touch handling run too.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Example: start x 100, down at raw 300, moved to raw 340, so x becomes 140.
                window.layoutParams.x = startX + (int) (event.getRawX() - downX);
                window.layoutParams.y = startY + (int) (event.getRawY() - downY);
                window.updateLayout();
                return true;
            default:
                return false;
        }
    }
}

/*
 * The outer class only holds the nested layout. The layout puts a vertical LinearLayout inside a
 * FrameLayout and keeps the background's scale and alpha in fields, so an animator can drive them
 * through the setter and getter pairs.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * Menu popup content: a column of items drawn over a background that scales in.
 */
public class ActionBarPopupWindow {

    /** The popup's layout: the item column and the animated background. */
    public static class ActionBarPopupWindowLayout extends FrameLayout {
        public final LinearLayout itemContainer;
        /**
         * Maps an item view to an int position; no code in this class writes to it.
         */
        public final HashMap<View, Integer> itemPositions = new HashMap<>();
        public boolean startFromEnd;
        public int startChildIndex;
        public float swipeBackScale = 1.0f;
        private float backScaleY = 1.0f;
        private int backAlpha = 255;
        private SwipeBack swipeBack;

        public ActionBarPopupWindowLayout(Context context) {
            super(context);
            itemContainer = new LinearLayout(context);
            itemContainer.setOrientation(LinearLayout.VERTICAL);
            addView(itemContainer);
        }

        public int getItemsCount() {
            return itemContainer.getChildCount();
        }

        public SwipeBack getSwipeBack() {
            return swipeBack;
        }

        /** Vertical scale of the background, animated on show. */
        public void setBackScaleY(float scaleY) {
            // Only the background's bounds shrink, and the children keep their size. With a height
            // of 400 px and scaleY 0.5, the background covers the top 200 px. The value is stored
            // even when there is no background, and invalidate redraws either way.
            backScaleY = scaleY;
            if (getBackground() != null) {
                getBackground().setBounds(0, 0, getWidth(), (int) (getHeight() * scaleY));
            }
            invalidate();
        }

        public float getBackScaleY() {
            return backScaleY;
        }

        /** Opacity of the background, 0 to 255, animated on show. */
        public void setBackAlpha(int alpha) {
            // Stored even when there is no background, so getBackAlpha returns the last value set.
            backAlpha = alpha;
            if (getBackground() != null) {
                getBackground().setAlpha(alpha);
            }
        }

        public int getBackAlpha() {
            return backAlpha;
        }

        /** Swipe-back state of a nested menu. */
        public static class SwipeBack {
            public float progress;

            /**
             * Sets progress back to 0, the value a new SwipeBack starts with.
             */
            public void resetState() {
                progress = 0f;
            }
        }
    }
}

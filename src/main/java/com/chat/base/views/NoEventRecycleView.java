/*
 * A RecyclerView that claims no gesture, so touches fall through to the view around it, and that
 * holds an item count callers set themselves.
 */
package com.chat.base.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that takes no touches itself (taps reach its rows' parent) and remembers how many items it
 * shows.
 */
public class NoEventRecycleView extends RecyclerView {
    public int itemCount;

    public NoEventRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false here and in onTouchEvent means the list never intercepts or consumes a
        // touch, so taps reach its parent.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}

/*
 * A RecyclerView subclass that adds no behaviour and offers only the code and layout-inflation
 * constructors.
 */
package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view.
 */
public class RecyclerListView extends RecyclerView {
    public RecyclerListView(Context context) {
        super(context);
    }

    public RecyclerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

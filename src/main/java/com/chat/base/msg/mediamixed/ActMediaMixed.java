/*
 * An activity whose views are built in code. getViewBinding creates a FrameLayout that holds a
 * RecyclerView and wraps both in the nested Binding, and the base activity gets the root view
 * through getRoot.
 */
package com.chat.base.msg.mediamixed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chat.base.base.WKBaseActivity;

/**
 * Screen showing a mixed set of images and videos in a grid; its back button closes it.
 */
public class ActMediaMixed extends WKBaseActivity<ActMediaMixed.Binding> {

    @Override
    public Binding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        RecyclerView recyclerView = new RecyclerView(this);
        root.addView(recyclerView);
        return new Binding(root, recyclerView);
    }

    /**
     * A static handler that is given the activity to close. finish() ends it, and the previous
     * screen in the task shows again.
     */
    public static void handleClick(ActMediaMixed activity) {
        activity.finish();
    }

    /** The screen's views. */
    public static final class Binding implements ViewBinding {
        public final FrameLayout root;
        public final RecyclerView recyclerView;

        public Binding(FrameLayout root, RecyclerView recyclerView) {
            this.root = root;
            this.recyclerView = recyclerView;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}

/*
 * A FrameLayout holding a ViewPager, with urls as an untyped list of image sources.
 * handleImageClick hides the whole view with GONE whatever position and url it gets, so the viewer
 * closes and takes no layout space.
 */
package com.chat.base.views;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a set of images paged side by side; tapping an image closes the viewer.
 */
public class CustomImageViewerPopup extends FrameLayout {
    public final ViewPager pager;
    public final List<Object> urls = new ArrayList<>();

    public CustomImageViewerPopup(Context context) {
        super(context);
        pager = new ViewPager(context);
        addView(pager);
    }

    /** A tap on the image at position (showing url) closes the viewer. */
    public void handleImageClick(int position, Object url) {
        setVisibility(GONE);
    }
}

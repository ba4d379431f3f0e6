/*
 * Builds its one-image screen in code instead of from a layout. getViewBinding returns a hand-made
 * binding around a FrameLayout that holds an ImageView, and initView loads the image from the
 * "path" extra.
 */
package com.chat.uikit.chat;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.chat.base.base.WKBaseActivity;

/**
 * Shows a newly taken image (the "path" extra) before it is sent.
 */
public class PreviewNewImgActivity extends WKBaseActivity<PreviewNewImgActivity.Binding> {

    @Override
    public Binding getViewBinding() {
        FrameLayout root = new FrameLayout(this);
        ImageView imageView = new ImageView(this);
        root.addView(imageView);
        return new Binding(root, imageView);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        // Without the extra the image stays empty. The path is parsed as a URI, so the extra must
        // be a string that Uri.parse accepts.
        if (path != null) {
            wkVBinding.imageView.setImageURI(Uri.parse(path));
        }
    }

    /** The screen's views. */
    public static final class Binding implements ViewBinding {
        public final FrameLayout root;
        public final ImageView imageView;

        /**
         * Both views are created by getViewBinding, which also puts the image inside the frame.
         */
        public Binding(FrameLayout root, ImageView imageView) {
            this.root = root;
            this.imageView = imageView;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}

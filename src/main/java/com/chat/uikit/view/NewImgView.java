/*
 * Previews one image path and passes it on when tapped. show records the path, starts a Glide load
 * into imageView and makes the view visible; handleClick hides it and passes the path to onSend.
 */
package com.chat.uikit.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chat.uikit.R;

import java.util.function.Consumer;

import app.callback2.ActionClickListener;

/**
 * The small preview of the photo just taken that the chat offers to send; a tap hides it and hands
 * the photo's path to onSend.
 */
public class NewImgView extends FrameLayout {
    public String path;
    public Consumer<String> onSend;

    public NewImgView(Context context) {
        super(context);
        inflate(context, R.layout.new_img_layout, this);
        setOnClickListener(new ActionClickListener(this, 4));
    }

    /** Shows the photo at path. */
    public void show(String path) {
        this.path = path;
        Glide.with(getContext()).load(path).into((ImageView) findViewById(R.id.imageView));
        setVisibility(VISIBLE);
    }

    public void handleClick() {
        setVisibility(GONE);
        // Nothing is sent if show never ran or no onSend was set, but the view is hidden either
        // way.
        if (onSend != null && path != null) {
            onSend.accept(path);
        }
    }
}

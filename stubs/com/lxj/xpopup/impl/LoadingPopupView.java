// Stand-in for XPopup's LoadingPopupView (XPopup is not served): a spinner with a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/** A busy indicator with an optional title. */
public class LoadingPopupView extends BasePopupView {
    /** How the busy state is drawn. */
    public enum Style {
        Spinner, ProgressBar
    }

    public final TextView titleView;
    public Style style = Style.ProgressBar;

    public LoadingPopupView(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        box.addView(titleView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public LoadingPopupView setStyle(Style style) {
        // The style is only stored: a ProgressBar shows whatever the style, whereas XPopup draws
        // its own spinner view for Spinner.
        this.style = style;
        return this;
    }

    /** Shows title while the popup stays up. */
    public void v(String title) {
        setTitle(title);
    }
}

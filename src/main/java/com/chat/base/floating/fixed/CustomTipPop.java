/*
 * Builds a Dialog whose whole content is one TextView holding the tip string. The behaviour flags
 * are applied in show() rather than in the constructor, so a value assigned to a after
 * construction still takes effect.
 */
package com.chat.base.floating.fixed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.chat.base.R;

import od.o_2;

/**
 * A short tip popped up over a screen (used on the red-envelope page).
 */
public class CustomTipPop extends Dialog {
    /** How the popup behaves. */
    public o_2 a;

    public CustomTipPop(Activity activity) {
        super(activity);
        TextView tip = new TextView(activity);
        tip.setText(R.string.red_envelope_tip);
        setContentView(tip);
    }

    @Override
    public void show() {
        // Boolean.TRUE.equals treats null as false. When a is null, the dialog keeps its own
        // cancel settings.
        if (a != null) {
            setCancelable(Boolean.TRUE.equals(a.a));
            setCanceledOnTouchOutside(Boolean.TRUE.equals(a.b));
        }
        super.show();
    }
}

// Stand-in for XPopup's BottomListPopupView (XPopup is not served): a list of choices at the bottom
// of the screen; x is the title, y the items, A the checked item (-1 none), z told the choice.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import bottomsheet.OnItemChosenListener;

public class BottomListPopupView extends BottomPopupView {
    public int A = -1;
    public String x;
    public String[] y;
    public OnItemChosenListener z;

    public BottomListPopupView(Context context) {
        super(context);
    }

    /** Clears the checked item. */
    public void s() {
        A = -1;
    }

    /** Lays out the title and one row per item; a tap tells z the position and closes the list. */
    @Override
    public void onCreate() {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.setClickable(true);
        if (!TextUtils.isEmpty(x)) {
            TextView title = new TextView(getContext());
            title.setText(x);
            title.setPadding(padding, padding, padding, padding);
            list.addView(title);
        }
        for (int i = 0; y != null && i < y.length; i++) {
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(i == A ? y[i] + "  \u2713" : y[i]);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(view -> {
                // The tap is recorded even when no item was checked. XPopup moves the check only
                // when one is already set, tells its listener first, and closes only when
                // auto-dismiss is on.
                A = position;
                d();
                if (z != null) {
                    z.onItemChosen(position);
                }
            });
            list.addView(row);
        }
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}

/*
 * Keeps the typed password in a StringBuilder and mirrors it in six child TextViews: add puts a
 * dot in the box at the new length, and remove clears the box of the removed digit. The keypad
 * drives add and remove, and the listener fires when the sixth digit arrives. getText returns the
 * digits typed so far.
 */
package com.chat.redenvelop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import messaging.ReadReceiptListener;

/**
 * Six boxes for a payment password typed on the sheet's keypad; each digit shows as a dot, and the
 * listener gets the password once all six are in.
 */
public class PayEditText extends LinearLayout {
    public static final int LENGTH = 6;
    public final StringBuilder password = new StringBuilder();
    public ReadReceiptListener onInputFinishedListener;

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundResource(android.R.drawable.edit_text);
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnInputFinishedListener(ReadReceiptListener listener) {
        onInputFinishedListener = listener;
    }

    /** Adds one digit; the sixth hands the whole password to the listener. */
    public void add(String digit) {
        // Once six digits are in, further ones are dropped until remove frees a box.
        if (password.length() >= LENGTH) {
            return;
        }
        // After appending, the length minus one is the index of the box just filled: the third
        // digit lands in child 2.
        password.append(digit);
        ((TextView) getChildAt(password.length() - 1)).setText("\u25cf");
        if (password.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.invoke(password.toString());
        }
    }

    /** Removes the last digit. */
    public void remove() {
        // After deleting, the new length is the index of the box that held the removed digit:
        // going from 4 digits to 3 clears child 3. With no digits, nothing happens.
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            ((TextView) getChildAt(password.length())).setText("");
        }
    }

    public String getText() {
        return password.toString();
    }
}

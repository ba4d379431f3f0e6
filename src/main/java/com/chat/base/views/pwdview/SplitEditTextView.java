/*
 * An AppCompatEditText subclass with no behaviour of its own, so it acts as one ordinary text
 * field; it offers the two standard constructors.
 */
package com.chat.base.views.pwdview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The payment password box: one field that takes the password digits.
 */
public class SplitEditTextView extends AppCompatEditText {
    public SplitEditTextView(Context context) {
        super(context);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * An AppCompatTextView subclass with only the code and XML constructors, both passing their
 * arguments straight up.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for text that is typed out character by character.
 */
public class TypeWriterView extends AppCompatTextView {
    public TypeWriterView(Context context) {
        super(context);
    }

    public TypeWriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

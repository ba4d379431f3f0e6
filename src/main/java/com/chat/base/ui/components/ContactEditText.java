/*
 * An AppCompatEditText subclass with no added behaviour. Both constructors only pass their
 * arguments up, so it can be created from code or from an XML layout.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat input box, where mentioned contacts are written into the text.
 */
public class ContactEditText extends AppCompatEditText {
    public ContactEditText(Context context) {
        super(context);
    }

    public ContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

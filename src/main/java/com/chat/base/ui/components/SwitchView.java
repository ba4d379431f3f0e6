/*
 * A SwitchCompat subclass whose two constructors only pass their arguments up, for use from code
 * or XML.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch of a settings row.
 */
public class SwitchView extends SwitchCompat {
    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

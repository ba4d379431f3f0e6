/*
 * Only a namespace for BottomSheetCell, a TextView subclass that adds no behaviour.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.widget.TextView;

/**
 * A sheet of actions sliding up from the bottom.
 */
public class BottomSheet {

    /** One action row of the sheet. */
    public static class BottomSheetCell extends TextView {
        public BottomSheetCell(Context context) {
            super(context);
        }
    }
}

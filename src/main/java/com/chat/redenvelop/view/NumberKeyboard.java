/*
 * Builds its keys from the array given to setKeyboardKeys, three to a row with equal widths, and
 * passes each tap's key text to the Consumer set as the listener. Each call to setKeyboardKeys
 * replaces all the keys, and a tap with no listener does nothing.
 */
package com.chat.redenvelop.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A keypad of three columns; each key hands its text to the listener (a blank key does nothing).
 */
public class NumberKeyboard extends GridLayout {
    public Consumer<Object> onClickKeyboardListener;

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        for (String key : keys) {
            Button button = new Button(getContext());
            button.setText(key);
            // An empty or null entry gives a disabled key that still takes up its grid cell.
            button.setEnabled(!TextUtils.isEmpty(key));
            button.setOnClickListener(v -> {
                if (onClickKeyboardListener != null) {
                    try {
                        onClickKeyboardListener.accept(key);
                    } catch (Throwable e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
            // A weight of 1 on both specs, with width 0, shares each row equally among the three
            // columns.
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(button, params);
        }
    }

    public void setOnClickKeyboardListener(Consumer<Object> listener) {
        onClickKeyboardListener = listener;
    }
}

/*
 * Text watcher for SingleSendActivity's form that acts only after each edit; the kind set at
 * construction chooses between recomputing the amount display and toggling the greeting's clear
 * button.
 */
package envelope;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.chat.redenvelop.SingleSendActivity;

/**
 * Watches the single-envelope form: kind 0 the amount (updates the total), kind 1 the greeting
 * (shows its clear button while it has text).
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final SingleSendActivity activity;
    public final int kind;

    public TextWatcherAdapter(SingleSendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Left empty: all work happens in afterTextChanged, once the Editable holds the final text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 0) {
            SingleSendActivity.updateAmountDisplay(activity, s);
        } else {
            // Example: deleting the last character gives length 0, so GONE removes the clear
            // button from the layout.
            activity.wkVBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}

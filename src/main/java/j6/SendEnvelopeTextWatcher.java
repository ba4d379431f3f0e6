/*
 * Watches the fields of the group-envelope form and refreshes the fragment after each change.
 */
package j6;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.chat.velmetix.fragment.SendEnvelopeFragment;

/**
 * Watches the group-envelope form: kinds 0 and 1 (amount, count) update the total and the send
 * button, kind 2 (greeting) shows its clear button while it has text.
 */
public final class SendEnvelopeTextWatcher implements TextWatcher {
    public final SendEnvelopeFragment fragment;
    public final int kind;

    public SendEnvelopeTextWatcher(SendEnvelopeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the greeting (kind 2) toggles its clear button; any other kind refreshes the total
        // and send button.
        if (kind == 2) {
            // GONE rather than INVISIBLE, so the empty greeting field takes no room for the
            // button.
            fragment.wkVBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        } else {
            SendEnvelopeFragment.updateSummary(fragment);
        }
    }
}

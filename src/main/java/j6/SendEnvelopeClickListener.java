/*
 * Sends the clicks of the group-envelope form's buttons to the fragment.
 */
package j6;

import android.view.View;

import com.chat.velmetix.fragment.SendEnvelopeFragment;

/**
 * Buttons of the group-envelope form: kind 0 clears the greeting, kind 1 sends.
 */
public final class SendEnvelopeClickListener implements View.OnClickListener {
    public final SendEnvelopeFragment fragment;
    public final int kind;

    public SendEnvelopeClickListener(SendEnvelopeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 sends, so only kind 0 clears.
        if (kind == 0) {
            SendEnvelopeFragment.clearGreeting(fragment);
        } else {
            SendEnvelopeFragment.onSendClick(fragment);
        }
    }
}

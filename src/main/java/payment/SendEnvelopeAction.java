/*
 * Runs after the password sheet closes: a null password dismisses the send fragment's loading
 * popup, and any other value sends the envelope with the stored amount, count and password.
 */
package payment;

import com.chat.velmetix.fragment.SendEnvelopeFragment;

import app.envelope.CallbackHub;
import messaging.ReadReceiptListener;

/**
 * Sends the group envelope once the payment password has been entered: invoke receives it, or
 * null when the sheet closed without one, which ends the send screen's loading.
 */
public final class SendEnvelopeAction implements ReadReceiptListener {
    public final CallbackHub hub;
    public final int amount;
    public final int count;

    public SendEnvelopeAction(CallbackHub hub, int amount, int count) {
        this.hub = hub;
        this.amount = amount;
        this.count = count;
    }

    @Override
    public Object invoke(Object password) {
        if (password == null) {
            ((SendEnvelopeFragment) hub.target).loadingPopup.dismiss();
            return null;
        }
        SendEnvelopeFragment.sendEnvelope((SendEnvelopeFragment) hub.target, amount, count, (String) password);
        // Returns null in both branches, so callers receive no result value.
        return null;
    }
}

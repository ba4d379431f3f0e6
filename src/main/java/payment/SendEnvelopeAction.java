package payment;

import com.chat.velmetix.fragment.SendEnvelopeFragment;

import app.envelope.CallbackHub;
import messaging.ReadReceiptListener;

/**
 * Sends the group envelope once the payment password has been entered: invoke receives it.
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
        SendEnvelopeFragment.sendEnvelope((SendEnvelopeFragment) hub.target, amount, count, (String) password);
        return null;
    }
}

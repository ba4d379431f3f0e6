/*
 * The one-to-one counterpart of the group send: dispatcher.target is cast to SingleSendActivity, a
 * null password only dismisses its loading popup, and a password calls the static sendEnvelope
 * with the stored amount.
 */
package payments;

import com.chat.redenvelop.SingleSendActivity;
import com.google.android.material.internal.CallbackDispatcher;
import messaging.ReadReceiptListener;

/**
 * Sends the one-to-one red envelope (amount in cents) with the typed payment password; without
 * one it ends the send screen's loading.
 */
public final class PayAmountCallback implements ReadReceiptListener {
    public final CallbackDispatcher dispatcher;
    public final int amount;

    public PayAmountCallback(CallbackDispatcher dispatcher, int amount) {
        this.dispatcher = dispatcher;
        this.amount = amount;
    }

    @Override
    public Object invoke(Object password) {
        if (password == null) {
            ((SingleSendActivity) dispatcher.target).loadingPopup.dismiss();
            return null;
        }
        SingleSendActivity.sendEnvelope((SingleSendActivity) dispatcher.target, amount, (String) password);
        // Always returns null; the send outcome does not come back through this method.
        return null;
    }
}

/*
 * One click listener class serves two buttons of SingleSendActivity: the kind, fixed at
 * construction, decides whether a click clears the greeting or submits the envelope.
 */
package envelope;

import android.view.View;
import com.chat.redenvelop.SingleSendActivity;

/**
 * Buttons of the send-envelope screen: kind 0 clears the greeting, kind 1 sends.
 */
public final class ClickHandler implements View.OnClickListener {
    public final SingleSendActivity activity;
    public final int kind;

    public ClickHandler(SingleSendActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every kind other than 0 submits.
        if (kind == 0) {
            SingleSendActivity.clearGreeting(activity);
        } else {
            SingleSendActivity.submitEnvelope(activity);
        }
    }
}

/*
 * Handles the buttons of the payment-password sheet.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.chat.redenvelop.PayPwdActivity;
import com.chat.redenvelop.pop.PayPwdPop;

/**
 * Buttons of the payment-password sheet: kind 0 closes it, kind 1 (forgot password) closes it and
 * opens the screen that sets a new payment password.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final PayPwdPop popup;
    public final int kind;

    public ViewClickListener(PayPwdPop popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The sheet closes first, for every kind.
        popup.dismiss();
        // Any kind other than 1 only closes the sheet.
        if (kind == 1) {
            Intent intent = new Intent(popup.getContext(), PayPwdActivity.class);
            // modify true opens the screen for changing the password, not for setting a first one.
            intent.putExtra("modify", true);
            // The popup's context need not be an activity, and starting an activity from such a
            // context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            popup.getContext().startActivity(intent);
        }
    }
}

/*
 * Opens the payment-password popup and turns how it closes into a single callback. The dismiss
 * listener reads the typed text and passes it on only when its length equals PayEditText.LENGTH.
 * showPayPwdDialog just forwards to showPayDialog with the same arguments.
 */
package dialogs;

import android.content.Context;
import com.chat.redenvelop.pop.PayPwdPop;
import com.chat.redenvelop.view.PayEditText;
import messaging.ReadReceiptListener;

/**
 * Shows the payment-password sheet; the six digits, once typed, go to the given action, and null
 * goes to it when the sheet closes without them (its close or forgot-password).
 */
public final class PayDialogs {
    private PayDialogs() {
    }

    public static void showPayDialog(Context context, String type, String amount, ReadReceiptListener onPassword) {
        PayPwdPop pop = new PayPwdPop(context);
        pop.type = type;
        pop.amount = amount;
        pop.dismissListener = () -> {
            // A missing field counts as empty text, so the callback gets null instead of a crash.
            String password = pop.passwordEt == null ? "" : pop.passwordEt.getText();
            // Any shorter or longer text, for example a half-typed password, reaches the callback
            // as null.
            onPassword.invoke(password.length() == PayEditText.LENGTH ? password : null);
        };
        pop.q();
    }

    public static void showPayPwdDialog(Context context, String type, String amount, ReadReceiptListener onPassword) {
        showPayDialog(context, type, amount, onPassword);
    }
}

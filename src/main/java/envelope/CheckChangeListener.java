/*
 * One listener class serves three password switches of PayPwdActivity: the kind chosen at
 * construction routes each checked change to the matching static toggle, passing along the
 * switch's new state.
 */
package envelope;

import android.widget.CompoundButton;

import com.chat.redenvelop.PayPwdActivity;

/**
 * Shows or masks one password field of the payment-password screen; kind picks the field.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PayPwdActivity activity;
    public final int kind;

    public CheckChangeListener(PayPwdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Kind 0 is the login password and 1 the payment password; any other value, such as 2,
        // falls through to the confirm field.
        switch (kind) {
            case 0:
                PayPwdActivity.toggleLoginPwdVisibility(activity, isChecked);
                return;
            case 1:
                PayPwdActivity.togglePayPwdVisibility(activity, isChecked);
                return;
            default:
                PayPwdActivity.toggleConfirmPwdVisibility(activity, isChecked);
        }
    }
}

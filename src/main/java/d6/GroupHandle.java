/*
 * Login-verification presenter whose start method begins a one-minute countdown on the get-code
 * button.
 */
package d6;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.chat.login.ui.InputLoginAuthVerifCodeActivity;
import com.chat.uikit.R;

/**
 * Presenter of the login verification screen: its results go to view, and start() makes the
 * get-code button wait a minute after a code was sent.
 */
public final class GroupHandle {
    public final AuthView view;
    private CountDownTimer countDown;

    public GroupHandle(InputLoginAuthVerifCodeActivity activity) {
        this.view = activity;
    }

    public void start() {
        // The constructor accepts only that activity, so this cast always holds.
        InputLoginAuthVerifCodeActivity activity = (InputLoginAuthVerifCodeActivity) view;
        // Cancels any running countdown so that a second start does not leave two timers writing
        // to the button.
        if (countDown != null) {
            countDown.cancel();
        }
        TextView codeBtn = activity.wkVBinding.getVerfiCodeBtn;
        codeBtn.setEnabled(false);
        countDown = new CountDownTimer(60_000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, so 59400 ms gives "59".
                codeBtn.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its label when the minute is up.
                codeBtn.setEnabled(true);
                codeBtn.setText(R.string.get_verf_code);
            }
        }.start();
    }
}

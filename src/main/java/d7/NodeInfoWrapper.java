/*
 * Editor action listener that joins the typed server when the keyboard's done, go or send key is
 * pressed.
 */
package d7;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chat.login.ui.IDSettingActivity;

/**
 * The keyboard's action key on the server-ID field joins the typed server (kind 1).
 */
public final class NodeInfoWrapper implements TextView.OnEditorActionListener {
    public final IDSettingActivity activity;
    public final int kind;

    public NodeInfoWrapper(IDSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEND) {
            // Joins only while the join button is enabled.
            if (activity.wkVBinding.joinBtn.isEnabled()) {
                activity.joinServer(false);
            }
            // The action is consumed even when joining was skipped, so the keyboard runs no
            // default action; all other actions return false.
            return true;
        }
        return false;
    }
}

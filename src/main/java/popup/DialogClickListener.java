/*
 * Click listener that dismisses the dialog it was built with.
 */
package popup;

import android.view.View;

/**
 * A button of a custom dialog; kind 1 (cancel) closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final int kind;

    public DialogClickListener(CustomDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only dismisses the dialog; nothing is passed to the dialog's popupCallback.
        dialog.dismiss();
    }
}

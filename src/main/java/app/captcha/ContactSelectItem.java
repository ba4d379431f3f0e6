/*
 * A static pass-through. It forwards every argument, cancelable included, unchanged to
 * DialogUtils.showDialog, which builds the dialog and reports the buttons.
 */
package app.captcha;

import android.content.Context;

import dialog.DialogListener;
import dialog.DialogUtils;

/**
 * The shared dialog helper: a message with a cancel and a confirm button.
 */
public final class ContactSelectItem {

    /** The listener gets 0 for cancel and 1 for confirm. */
    public static void showDialog(Context context, String title, String content, boolean cancelable,
                                  String cancel, String confirm, DialogListener listener) {
        DialogUtils.showDialog(context, title, content, cancelable, cancel, confirm, listener);
    }
}

/*
 * A Dialog with two public fields that sizing code reads and writes; screenWidth stays 0 until
 * something sets it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;

/**
 * A centred popup whose width follows the screen; backgroundPadding is the padding of its
 * background.
 */
public class PopupDialog extends Dialog {
    public int screenWidth;
    public final Rect backgroundPadding = new Rect();

    public PopupDialog(Context context) {
        super(context);
    }
}

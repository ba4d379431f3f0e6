/*
 * Dialog whose content view is attached when it is shown rather than at construction.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that shows the given content view.
 */
public class CustomDialog extends Dialog {
    public View contentView;
    public Object popupCallback;

    public CustomDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }

    @Override
    public void show() {
        // Skips setContentView when the view already has a parent, which avoids the exception for
        // adding a view that is attached elsewhere.
        if (contentView != null && contentView.getParent() == null) {
            setContentView(contentView);
        }
        super.show();
    }
}

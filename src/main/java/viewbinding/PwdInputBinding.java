/*
 * Holds a LinearLayout root and its SplitEditTextView, and returns the root from getRoot. Both
 * references are final and set only by the constructor.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.chat.base.views.pwdview.SplitEditTextView;

public final class PwdInputBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final SplitEditTextView splitEditText;

    public PwdInputBinding(LinearLayout rootView, SplitEditTextView splitEditText) {
        this.rootView = rootView;
        this.splitEditText = splitEditText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

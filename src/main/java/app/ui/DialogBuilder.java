/*
 * Creates dialogs with AlertDialog.Builder and shows them at once.
 */
package app.ui;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.captcha.TextResultListener;
import com.chat.base.R;

/**
 * Builds the app's common dialogs.
 */
public class DialogBuilder {
    /**
     * A dialog with a prompt and one text field (at most maxLength characters, hint shown while
     * empty); confirm hands the text to listener.
     */
    public static AlertDialog showInputDialog(Context context, String title, String content, String defaultText, String hint,
                                              int maxLength, TextResultListener listener) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        // The filter limits typing to maxLength. It is set before setText, so a longer defaultText
        // is also cut to maxLength.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setText(defaultText);
        // show() is called here, so the returned dialog is already visible. The text is trimmed
        // before listener gets it, so an entry of only spaces arrives as an empty string. Cancel
        // has no listener and only dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setView(editText)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.sure, (dialog, which) -> listener.onResult(editText.getText().toString().trim()))
                .show();
    }
}

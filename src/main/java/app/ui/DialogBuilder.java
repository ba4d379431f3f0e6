package app.ui;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.captcha.TextResultListener;

/**
 * Builds the app's common dialogs.
 */
public class DialogBuilder {
    /**
     * A dialog with one text field (at most maxLength characters); confirm hands the text to
     * listener.
     */
    public static AlertDialog showInputDialog(Context context, String title, String hint, String defaultText, String confirm,
                                              int maxLength, TextResultListener listener) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setText(defaultText);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(confirm, (dialog, which) -> listener.onResult(editText.getText().toString().trim()))
                .show();
    }
}

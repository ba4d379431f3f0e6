/*
 * A plain Dialog whose whole content is one ProgressBar created in the constructor; cleanup only
 * switches that bar out of indeterminate mode.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner shown while something loads.
 */
public class LoadingDialog extends Dialog {
    public final ProgressBar spinner;

    public LoadingDialog(Context context) {
        super(context);
        spinner = new ProgressBar(context);
        setContentView(spinner);
    }

    /** Stops the spinner once the dialog is no longer needed. */
    public void cleanup() {
        spinner.setIndeterminate(false);
    }
}

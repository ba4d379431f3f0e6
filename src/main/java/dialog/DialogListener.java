/*
 * Button callback; DialogUtils.showDialog passes 0 for cancel and 1 for confirm.
 */
package dialog;

/**
 * Told which button of a dialog was chosen.
 */
public interface DialogListener {
    void onClick(int which);
}

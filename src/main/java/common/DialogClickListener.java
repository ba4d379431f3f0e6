package common;

import dialog.DialogListener;

/**
 * Answer of a two-button dialog, {@code onClick(int which)}: 0 for cancel, 1 for confirm.
 */
public interface DialogClickListener extends DialogListener {
}

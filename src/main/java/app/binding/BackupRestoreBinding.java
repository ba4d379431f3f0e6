/*
 * A hand-written view binding. inflate builds act_backup_message_layout with no parent. The
 * constructor looks up the start button and the loading view by id and exposes them, with the
 * root, as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.chat.uikit.R;

/**
 * The views of the chat-history backup and restore screen: the restore button and the loading
 * view shown while a restore runs.
 */
public final class BackupRestoreBinding implements ViewBinding {
    public final View root;
    public final Button restoreButton;
    public final View loadingView;

    public BackupRestoreBinding(View root) {
        this.root = root;
        // findViewById returns null for an id it cannot find, so a missing view leaves its field
        // null.
        this.restoreButton = root.findViewById(R.id.startBtn);
        this.loadingView = root.findViewById(R.id.loadingView);
    }

    public static BackupRestoreBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached; the caller must add
        // it, for example with setContentView(getRoot()).
        return new BackupRestoreBinding(inflater.inflate(R.layout.act_backup_message_layout, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

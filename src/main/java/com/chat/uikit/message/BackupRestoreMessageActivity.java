package com.chat.uikit.message;

import android.view.View;

import com.chat.base.base.WKBaseActivity;

import app.binding.BackupRestoreBinding;

/**
 * Restores the chat history from the backup on the server; the restore button starts it and the
 * loading view shows while it runs.
 */
public class BackupRestoreMessageActivity extends WKBaseActivity<BackupRestoreBinding> {
    public static int stable;

    @Override
    public BackupRestoreBinding getViewBinding() {
        return BackupRestoreBinding.inflate(getLayoutInflater());
    }

    public static BackupRestoreBinding bindingOf(BackupRestoreMessageActivity activity) {
        return activity.wkVBinding;
    }

    /** Starts the restore: the button is disabled and the loading view shown until it ends. */
    public static void handleClick(BackupRestoreMessageActivity activity) {
        activity.wkVBinding.restoreButton.setEnabled(false);
        activity.wkVBinding.restoreButton.setAlpha(0.5f);
        activity.wkVBinding.loadingView.setVisibility(View.VISIBLE);
    }
}

/*
 * A tap on restore downloads the current user's backup from the API base URL into the app's files
 * folder. RestoreCallback, wrapped around a CallbackHub of kind 0, handles the result.
 */
package com.chat.uikit.message;

import android.view.View;

import com.chat.base.base.WKBaseActivity;

import com.chat.base.config.MediaUrlHelper;

import java.io.File;

import app.binding.BackupRestoreBinding;
import app.envelope.CallbackHub;
import app.sync.RestoreCallback;
import app.upload.DownloadLauncher;
import ui.listener.SwitchClickListener;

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

    @Override
    public void initListener() {
        wkVBinding.restoreButton.setOnClickListener(new SwitchClickListener(this, 20));
    }

    /** Starts the restore: the button is disabled and the loading view shown until it ends. */
    public static void handleClick(BackupRestoreMessageActivity activity) {
        // Disabling the button stops a second tap from starting another download while this one
        // runs.
        activity.wkVBinding.restoreButton.setEnabled(false);
        activity.wkVBinding.restoreButton.setAlpha(0.5f);
        activity.wkVBinding.loadingView.setVisibility(View.VISIBLE);
        // Example: for uid u1 the source is apiBaseUrl() + "message/backup/u1" and the target is
        // filesDir/backup_u1, one file per user.
        DownloadLauncher.startDownload(MediaUrlHelper.apiBaseUrl() + "message/backup/" + MediaUrlHelper.getUid(),
                new File(activity.getFilesDir(), "backup_" + MediaUrlHelper.getUid()).getPath(), new RestoreCallback(new CallbackHub(activity, 0)));
    }
}

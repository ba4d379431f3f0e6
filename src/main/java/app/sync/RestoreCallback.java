package app.sync;

import android.view.View;

import com.chat.uikit.R;
import com.chat.uikit.message.BackupRestoreMessageActivity;

import app.binding.BackupRestoreBinding;
import app.envelope.CallbackHub;
import app.upload.DownloadCallback;

/**
 * Reports the outcome of a restore to the activity held by the presenter.
 */
public final class RestoreCallback implements DownloadCallback {
    public final CallbackHub presenter;

    public RestoreCallback(CallbackHub adCallbackFactory) {
        this.presenter = adCallbackFactory;
    }

    @Override
    public final void onFail() {
        // On failure the user gets a toast and the restore button becomes usable again at full
        // opacity, so the restore can be retried.
        int i = R.string.recovery_msg_fail;
        int i2 = BackupRestoreMessageActivity.stable;
        BackupRestoreMessageActivity activity = (BackupRestoreMessageActivity) this.presenter.target;
        activity.showToast(i);
        ((BackupRestoreBinding) BackupRestoreMessageActivity.bindingOf(activity)).restoreButton.setAlpha(1.0f);
        ((BackupRestoreBinding) BackupRestoreMessageActivity.bindingOf(activity)).restoreButton.setEnabled(true);
        ((BackupRestoreBinding) BackupRestoreMessageActivity.bindingOf(activity)).loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onProgress(int i, Object obj) {
    }

    /**
     * Success closes the restore screen.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((BackupRestoreMessageActivity) this.presenter.target).finish();
    }
}

/*
 * Handles the result of downloading a message backup for the restore activity held in the hub's
 * target. A failure resets the screen so the user can try again, and progress updates are ignored.
 */
package app.sync;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.chat.uikit.R;
import com.chat.uikit.message.BackupRestoreMessageActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKSyncMsg;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.envelope.CallbackHub;
import app.upload.DownloadCallback;

public final class RestoreCallback implements DownloadCallback {
    public final CallbackHub presenter;

    public RestoreCallback(CallbackHub adCallbackFactory) {
        this.presenter = adCallbackFactory;
    }

    @Override
    public final void onFail() {
        int i = R.string.recovery_msg_fail;
        int i2 = BackupRestoreMessageActivity.stable;
        // The hub's target must be a BackupRestoreMessageActivity. Resetting alpha to 1,
        // re-enabling the button and hiding the loading view undo the in-progress state.
        BackupRestoreMessageActivity activity = (BackupRestoreMessageActivity) this.presenter.target;
        activity.showToast(i);
        BackupRestoreMessageActivity.bindingOf(activity).restoreButton.setAlpha(1.0f);
        BackupRestoreMessageActivity.bindingOf(activity).restoreButton.setEnabled(true);
        BackupRestoreMessageActivity.bindingOf(activity).loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onProgress(int i, Object obj) {
    }

    /**
     * Success loads the downloaded backup (the server's message rows, a JSON array) into the
     * message store and closes the restore screen; a backup that can't be read fails the restore.
     */
    @Override
    public final void onSuccess(Object obj) {
        // try-with-resources closes the file before onFail or finish runs. Only IOException and
        // JSONException fall back to the failure path; other exceptions propagate out of this
        // method.
        try (InputStream in = new FileInputStream((File) obj)) {
            List<WKSyncMsg> backup = JSON.parseObject(in, new TypeReference<List<WKSyncMsg>>() { }.getType());
            WKIM.getInstance().getMsgManager().restoreMessages(backup);
        } catch (IOException | JSONException e) {
            onFail();
            return;
        }
        ((BackupRestoreMessageActivity) this.presenter.target).finish();
    }
}

// Stand-in for an activity-result callback renamed by the shrinker (kind 10): hands the files
// picked for the find page to the page's pending file choice.
package com.canhub.cropper;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chat.base.floating.fixed.WebContainerActivity;

public class t_2 implements ActivityResultCallback<ActivityResult> {
    public final WebContainerActivity activity;
    public final int kind;

    public t_2(WebContainerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (activity.webView == null || activity.webView.filePathCallback == null) {
            return;
        }
        Uri[] uris = null;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            if (result.getData().getClipData() != null) {
                int count = result.getData().getClipData().getItemCount();
                uris = new Uri[count];
                for (int i = 0; i < count; i++) {
                    uris[i] = result.getData().getClipData().getItemAt(i).getUri();
                }
            } else if (result.getData().getData() != null) {
                uris = new Uri[]{result.getData().getData()};
            }
        }
        activity.webView.filePathCallback.onReceiveValue(uris);
        activity.webView.filePathCallback = null;
    }
}

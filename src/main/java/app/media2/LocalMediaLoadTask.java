/*
 * Runs as a PictureThreadUtils task. doInBackground tries to decrypt sourcePath into a plain copy
 * off the main thread, and onSuccess gives the resulting path to the listener. context, fileName
 * and mimeType are stored but never read by these two methods.
 */
package app.media2;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.thread.PictureThreadUtils;

import app.captcha.ListUtils;

/**
 * Prepares a local media file for playback off the main thread: an encrypted file is decrypted
 * to a plain copy, and the playable path goes to the listener.
 */
public final class LocalMediaLoadTask extends PictureThreadUtils.SimpleTask<String> {
    public final String sourcePath;
    public final Context context;
    public final String fileName;
    public final String mimeType;
    public final OnCallbackListener listener;

    public LocalMediaLoadTask(String sourcePath, Context context, String fileName, String mimeType,
            OnCallbackListener listener) {
        this.sourcePath = sourcePath;
        this.context = context;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.listener = listener;
    }

    @Override
    public String doInBackground() throws IOException {
        // If decryption fails with an IOException, the exception propagates out of doInBackground,
        // and onSuccess is not reached with a path.
        String plainPath = ListUtils.decryptFileToPlain(sourcePath);
        // A null or empty result means no plain copy was made, so the original path is used. For
        // example, a file that is already plain plays from sourcePath.
        return TextUtils.isEmpty(plainPath) ? sourcePath : plainPath;
    }

    @Override
    public void onSuccess(String path) {
        // The listener gets exactly one path: the decrypted copy or the original.
        listener.onCall(path);
    }
}

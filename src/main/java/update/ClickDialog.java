/*
 * Starts a download into a versioned file and forwards progress percentages to the bar. On success
 * it hands the file and the remembered URL to a fresh UpdateManager's installApk.
 */
package update;

import android.app.Activity;
import android.widget.ProgressBar;

import java.io.File;

import app.upload.DownloadCallback;
import app.upload.DownloadLauncher;

/**
 * The app-update dialog's download: fetches the new version's package into the app's files,
 * showing progress on the dialog's bar, then opens the installer for it.
 */
public class ClickDialog implements DownloadCallback {
    public ProgressBar progressBar;
    private String url;

    public void download(Activity activity, String version, String url) {
        // Kept for onSuccess, which passes it on to installApk.
        this.url = url;
        // Example: version 2.1 names the file update_2.1.apk in the app's external files
        // directory.
        File apk = new File(activity.getExternalFilesDir(null), "update_" + version + ".apk");
        DownloadLauncher.startDownload(url, apk.getPath(), this);
    }

    @Override
    public void onProgress(int percent, Object task) {
        // The bar is optional; progress is dropped while it is null.
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
    }

    @Override
    public void onSuccess(Object file) {
        new UpdateManager().installApk((File) file, url);
    }

    @Override
    public void onFail() {
    }
}

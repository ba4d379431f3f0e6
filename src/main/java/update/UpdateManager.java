/*
 * startDownload streams a URL into a file on a new thread with OkHttp. It then switches to the
 * main thread to clear isDownloading and, if the copy finished, calls installApk. installApk wraps
 * the file in a FileProvider content URI and starts an install intent for it.
 */
package update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new app version's apk into a file, one download at a time, and opens the installer
 * for it.
 */
public final class UpdateManager {
    private final OkHttpClient client = new OkHttpClient();

    public File apkFile;
    public String downloadUrl;
    public boolean isDownloading;

    /** Opens the system installer for the apk. */
    public void installApk(File file, String url) {
        Context context = core.AppContext.instance.getContext();
        // The authority is the package name plus .fileprovider; it must match a provider declared
        // in the manifest, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // NEW_TASK is needed because an activity is started from a context that is not an
        // activity; the read-grant flag lets the installer open the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Downloads url into file on a worker thread, then installs it; isDownloading ends either way. */
    public void startDownload(Context context, File file, String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean done = false;
            // Try-with-resources closes the response whether the copy succeeds or throws.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A status that is not a success leaves done false and does not touch the file.
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream()) {
                        // REPLACE_EXISTING overwrites a file already at that path.
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    done = true;
                }
            } catch (Exception e) {
                // A failed request or copy deletes the partly written file.
                file.delete();
            }
            // Copied into an effectively final local so that the posted lambda can capture it.
            boolean installed = done;
            // Posting to the main looper keeps the isDownloading update and the install start on
            // the UI thread.
            main.post(() -> {
                isDownloading = false;
                if (installed) {
                    installApk(file, url);
                }
            });
        }).start();
    }
}

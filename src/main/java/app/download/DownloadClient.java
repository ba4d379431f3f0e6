/*
 * Runs each download on a three-thread pool. A fresh OkHttp client fetches the URL with the
 * request's timeouts and optional User-Agent, then streams the body to dirPath/fileName in 8 KB
 * chunks. Every callback is posted through a main-looper Handler. Progress is posted once per
 * chunk, and only when the server sent a length; success is posted after the file is closed. A
 * non-2xx reply, a missing body or any exception ends in onFail.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.upload.DownloadCallback;
import download.DownloadRequest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files in the background and reports progress, the finished file or the failure to
 * the request's callback on the main thread.
 */
public class DownloadClient {
    /**
     * At most three downloads run at once; later dispatches wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Starts download number id. */
    public void dispatch(int id, DownloadRequest request, DownloadCallback callback) {
        // Returns at once; the request runs on a pool thread.
        executor.execute(() -> download(request, callback));
    }

    private void download(DownloadRequest request, DownloadCallback callback) {
        // The request's timeouts are taken as milliseconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(request.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(request.readTimeout, TimeUnit.MILLISECONDS)
                .build();
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.userAgent != null) {
            builder.header("User-Agent", request.userAgent);
        }
        File file = new File(request.dirPath, request.fileName);
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            // isSuccessful is true only for 2xx replies, so error replies are never written to
            // disk.
            if (!response.isSuccessful() || body == null) {
                main.post(callback::onFail);
                return;
            }
            // Creates the target folder first so that FileOutputStream does not fail on a missing
            // directory.
            file.getParentFile().mkdirs();
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // contentLength is -1 when unknown, so such downloads post no progress, only
                    // the end.
                    if (total > 0) {
                        // done * 100 is computed as a long before dividing, e.g. 4096 of 8192
                        // bytes gives 50; percent is a fresh local, so each posted lambda keeps
                        // its own value.
                        int percent = (int) (done * 100 / total);
                        main.post(() -> callback.onProgress(percent, request));
                    }
                }
            }
            // Posted after the inner try has closed both streams, so the file is complete when
            // onSuccess runs.
            main.post(() -> callback.onSuccess(file));
        } catch (Exception e) {
            // Connection, read and write errors all land here and are reported the same way as a
            // bad reply.
            main.post(callback::onFail);
        }
    }
}

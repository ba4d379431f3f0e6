/*
 * Downloads a task's URL into dirPath/fileName on the calling thread, continuing from the file's
 * current length with an HTTP Range request and writing through a RandomAccessFile. The task's
 * status field is shared with the code that pauses or cancels it and is checked once per 8 KB
 * chunk. Every listener call is posted to the main thread. Completion, cancellation and failure
 * remove the task from DownloadQueue's tasks map; a pause leaves it there.
 */
package app.downloadqueue;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.downloader.Status;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import app.downloadrequest.DownloadTask;

/**
 * Runs one queued download: continues from the bytes already on disk, reports start and progress,
 * stops at the next chunk when the task is paused or cancelled, and reports the end, a failure as a
 * pause. The listeners are told on the main thread.
 */
public final class TaskRunnable implements Runnable {
    /**
     * A handler bound to the main looper, so the listeners run on the UI thread and may update
     * views.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    public final DownloadTask task;

    public TaskRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.status = Status.RUNNING;
        File file = new File(task.dirPath, task.fileName);
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            // The bytes already on disk are the resume offset; a missing file starts at 0.
            long downloaded = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setConnectTimeout(task.connectTimeout);
            connection.setReadTimeout(task.readTimeout);
            if (!TextUtils.isEmpty(task.userAgent)) {
                connection.setRequestProperty("User-Agent", task.userAgent);
            }
            if (downloaded > 0) {
                connection.setRequestProperty("Range", "bytes=" + downloaded + "-");
            }
            int code = connection.getResponseCode();
            // A server that ignores Range answers 200 with the whole body, so the offset drops to
            // 0. For example, with 5000 bytes on disk and a 200 reply, the file is cut to 0 and
            // written from the start.
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                downloaded = 0;
            }
            // Any status outside 2xx goes to the catch below as a failure.
            if (code / 100 != 2) {
                throw new java.io.IOException("HTTP " + code);
            }
            // A 206's Content-Length counts only the remaining bytes, so the total adds the
            // offset: 5000 on disk plus 15044 sent gives 20044. An unknown length gives -1.
            long total = connection.getContentLengthLong() < 0 ? -1 : downloaded + connection.getContentLengthLong();
            if (task.startListener != null) {
                main.post(task.startListener::onStartOrResume);
            }
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Truncating to the offset drops any bytes past it, which is the whole file after
                // a 200 reply.
                out.setLength(downloaded);
                out.seek(downloaded);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // The status is checked after a read, so the chunk just read is not written.
                    // What is already on disk stays for the next resume.
                    if (task.status == Status.PAUSED) {
                        if (task.pauseListener != null) {
                            main.post(task.pauseListener::onPause);
                        }
                        return;
                    }
                    if (task.status == Status.CANCELLED) {
                        // A cancel deletes the partial file, so a later start begins at 0.
                        file.delete();
                        if (task.cancelListener != null) {
                            main.post(task.cancelListener::onCancel);
                        }
                        DownloadQueue.getInstance().tasks.remove(task.downloadId);
                        return;
                    }
                    out.write(buffer, 0, read);
                    downloaded += read;
                    if (task.progressListener != null) {
                        // The lambda needs an effectively final copy, and the copy pins the count
                        // at this chunk even if the post runs later.
                        long done = downloaded;
                        main.post(() -> task.progressListener.onProgress(done, total));
                    }
                }
            }
            task.status = Status.COMPLETED;
            DownloadQueue.getInstance().tasks.remove(task.downloadId);
            if (task.progressListener != null) {
                main.post(task.progressListener::onDownloadComplete);
            }
        } catch (Exception e) {
            // A failed download leaves the queue and is shown as paused, so it can be started
            // again from the bytes on disk.
            task.status = Status.FAILED;
            DownloadQueue.getInstance().tasks.remove(task.downloadId);
            if (task.pauseListener != null) {
                main.post(task.pauseListener::onPause);
            }
        } finally {
            // Runs on every path, including the pause and cancel returns inside the loop.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

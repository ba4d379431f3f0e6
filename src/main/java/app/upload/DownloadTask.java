/*
 * Mutable per-download state: the OkHttp request and call, the open streams, the byte counts, and
 * a status that starts as DOWNLOADING.
 */
package app.upload;

import com.chat.base.net.ud.DownloadStatus;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;

/**
 * One download of a URL into a file, with its streams and progress; the URL is its id.
 */
public class DownloadTask {
    public final String downloadId;
    public final Request request;
    public final File destinationFile;
    public Call call;
    public long totalFileSize;
    public long fileSizeDownloaded;
    public InputStream inputStream;
    public OutputStream outputStream;
    /**
     * Declared volatile so that a status change made on one thread is seen at once by other
     * threads reading it.
     */
    public volatile DownloadStatus downloadStatus = DownloadStatus.DOWNLOADING;

    public DownloadTask(String url, Request request, File destinationFile) {
        this.downloadId = url;
        this.request = request;
        this.destinationFile = destinationFile;
    }

    /** Percent of the body written so far; 0 while the length is unknown. */
    public int getProgress() {
        // Multiplies before dividing so small fractions are not lost; for example, 512 of 2048
        // bytes gives 25. The long product avoids overflow on large files.
        return totalFileSize > 0 ? (int) (fileSizeDownloaded * 100 / totalFileSize) : 0;
    }
}

/*
 * Shows a chat file and drives one button through its download states. initView reads the extras,
 * checks whether the file is already in the download folder and registers the screen as a listener
 * of the shared DownloadManager. handleClick then branches on filePath and the download's status,
 * and updateStatus rewrites the button as download events arrive. A non-null filePath means the
 * file can be opened; both the on-disk check and a completed event set it. The screen stays
 * registered until onDestroy removes it.
 */
package com.chat.uikit.chat;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.downloader.Status;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback2.ActionClickListener;
import app.chat.service.CallbackDelegate;
import app.download2.DownloadCompletedEvent;
import app.download2.DownloadEvent;
import app.download2.DownloadListener;
import app.download2.DownloadManager;
import app.download2.DownloadPausedEvent;
import app.download2.DownloadRunningEvent;
import app.downloadqueue.DownloadQueue;
import app.downloadstatus.StatusProvider;

/**
 * A file sent in a chat ("url", "name" and "size" extras): its name and size, and a button that
 * downloads it (with progress; a tap while it runs pauses it, the next resumes it) or opens it once
 * downloaded.
 */
public class FileDetailActivity extends WKBaseActivity<PageBinding> implements DownloadListener {
    /**
     * Subfolder of the download directory, used both to look for an existing copy and to store new
     * downloads.
     */
    private static final String SUB_DIR = "file";
    public String url;
    public String fileName;
    public long fileSize;
    /**
     * Null until the file is known to be on disk; handleClick opens the file whenever this is set.
     */
    public String filePath;
    /**
     * Id returned by startDownload, which handleClick uses to check the status and to pause; it is
     * 0 until a download has been started.
     */
    public int downloadId;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_file_detail);
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("name");
        // A missing size reads as 0 and shows as 0.00 KB. The label divides by 1024, so 1536 bytes
        // show as 1.50 KB, with the decimal mark of the default locale.
        fileSize = getIntent().getLongExtra("size", 0);
        ((TextView) wkVBinding.find(R.id.nameTv)).setText(fileName);
        ((TextView) wkVBinding.find(R.id.sizeTv)).setText(String.format(Locale.getDefault(), "%.2f KB", fileSize / 1024.0));
        DownloadManager manager = DownloadManager.getInstance();
        // An earlier download is found by size, folder and name. The stored copy carries a "d_"
        // prefix, so its path is rebuilt with that prefix.
        if (manager.isFileDownloaded(fileSize, SUB_DIR, fileName)) {
            filePath = new File(manager.getDownloadDir(SUB_DIR), "d_" + fileName).getAbsolutePath();
            ((TextView) wkVBinding.find(R.id.downloadBtn)).setText(R.string.open_file);
        }
        ((CopyOnWriteArrayList<DownloadListener>) manager.activityOrListeners).add(this);
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.downloadBtn).setOnClickListener(new ActionClickListener(this, 8));
    }

    /**
     * Opens a downloaded file, pauses a running download, else starts or resumes it once storage
     * may be written (below Android 10 that asks for the permission).
     */
    public static void handleClick(FileDetailActivity activity) {
        if (activity.filePath != null) {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.filePath));
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "*/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.fileName));
        } else if (StatusProvider.getStatus(activity.downloadId) == Status.RUNNING) {
            DownloadQueue.getInstance().pause(activity.downloadId);
        } else {
            // From API 29 (Android 10) the permission array is empty, but the request still goes
            // through RxPermissions, so the result reaches the same handler.
            String[] storage = Build.VERSION.SDK_INT < 29 ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} : new String[0];
            new RxPermissions(activity).request(storage).subscribe(new CallbackDelegate(activity, 0)::onResult);
        }
    }

    public void startDownload() {
        // The id returned here replaces the previous one, so later taps check and pause this
        // download.
        downloadId = DownloadManager.getInstance().startOrResumeDownload(url, SUB_DIR, fileName, fileSize);
    }

    @Override
    public void updateStatus(DownloadEvent event) {
        TextView button = wkVBinding.find(R.id.downloadBtn);
        if (event instanceof DownloadRunningEvent) {
            DownloadRunningEvent running = (DownloadRunningEvent) event;
            // Progress is a whole percent with truncation: 512 of 2048 bytes gives 25%. A total of
            // 0 shows 0% instead of dividing by zero.
            long percent = running.totalBytes > 0 ? running.currentBytes * 100 / running.totalBytes : 0;
            button.setText(percent + "%");
        } else if (event instanceof DownloadPausedEvent) {
            button.setText(R.string.download_file);
        } else if (event instanceof DownloadCompletedEvent) {
            // Taking the completed event's path makes the next tap open the file.
            filePath = ((DownloadCompletedEvent) event).filePath;
            button.setText(R.string.open_file);
        }
    }

    /**
     * Removing the screen from the shared listener list stops the manager from calling a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        ((CopyOnWriteArrayList<DownloadListener>) DownloadManager.getInstance().activityOrListeners).remove(this);
        super.onDestroy();
    }
}

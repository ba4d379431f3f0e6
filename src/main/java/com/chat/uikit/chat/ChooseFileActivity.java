/*
 * Lets the user pick a file and returns its path as the "path" extra, always through choose, which
 * also closes the screen. One button loads the app's own files on an io thread and shows them in
 * the list, where a tap picks one; the other is handed to an ActionClickListener. A picker result
 * arriving as request 10 is copied into the cache directory first, so the returned path always
 * points to a local file.
 */
package com.chat.uikit.chat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c6.PageBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.callback2.ActionClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import task.BackgroundTask;

/**
 * Picks a file to send: one the app downloaded before, or, after the storage permission, one from
 * the system's picker; the chosen path goes back under "path".
 */
public class ChooseFileActivity extends WKBaseActivity<PageBinding> {
    public BaseQuickAdapter<File, BaseViewHolder> adapter;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_choose_file);
    }

    @Override
    public void initView() {
        // The list starts empty and is filled only by loadFiles.
        adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_app_file, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, File file) {
                holder.setText(R.id.nameTv, file.getName());
                holder.setText(R.id.sizeTv, Formatter.formatFileSize(getContext(), file.length()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> choose(adapter.getData().get(position).getPath()));
        RecyclerView recyclerView = wkVBinding.find(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.appFileTv).setOnClickListener(v -> loadFiles());
        wkVBinding.find(R.id.systemFileTv).setOnClickListener(new ActionClickListener(this, 7));
    }

    /** The system picker's choice (request 10) is copied into the cache under its own name and returned. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing URI returns without setting a
        // result.
        if (requestCode != 10 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // Wrapping the display name in a File and taking getName drops any folder parts, so
            // "a/b.pdf" becomes "b.pdf" and the copy lands directly in the cache directory.
            choose(copyToFile(data.getData(), new File(getCacheDir(), new File(displayName(data.getData())).getName())).getPath());
        } catch (IOException e) {
            // On a failed copy no result is set and the screen stays open.
            showToast(getString(R.string.chat_file_selector_error_invalid));
        }
    }

    /** The name the picker's provider gives the file, else the last part of its address. */
    private String displayName(Uri uri) {
        // Try-with-resources closes the cursor on every path; the query may return null or an
        // empty cursor, in which case the URI's last segment is used.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    /** Lists the app's own files off the main thread. */
    public void loadFiles() {
        // Results are delivered on the main thread so setList touches the adapter there; each tap
        // starts a fresh load that replaces the whole list.
        Single.<Object>fromCallable(new BackgroundTask(null, 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> adapter.setList((List<File>) files), error -> showToast(String.valueOf(((Throwable) error).getMessage())));
    }

    private void choose(String path) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("path", path));
        finish();
    }

    /** Adds every file under dir, searching its folders too. */
    public static void collectFiles(File dir, List fileList) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectFiles(file, fileList);
            } else {
                fileList.add(file);
            }
        }
    }
}

/*
 * Shared base for screens that build their views in code through a ViewBinding. onCreate asks the
 * subclass for its binding, shows its root and creates the loading popup. It then runs the hooks
 * in a fixed order: status bar, title (only when the layout has titleCenterTv), initPresenter,
 * initView, initListener. Subclasses override only the hooks they need, since the base versions
 * are empty. The helpers cover toasts, dialogs, copying picked content and reading Parcelable
 * extras.
 */
package com.chat.base.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.chat.base.R;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the app's screens: shows the view binding a screen builds, keeps a loading popup, and
 * calls the screen's set-up steps in order.
 */
public abstract class WKBaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB wkVBinding;
    public LoadingPopupView loadingPopup;

    /** Builds the screen's view binding. */
    public abstract VB getViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is built before setContentView and before every hook, so wkVBinding is
        // already set when initView and initListener run.
        wkVBinding = getViewBinding();
        setContentView(wkVBinding.getRoot());
        loadingPopup = new LoadingPopupView(this);
        toggleStatusBarMode();
        // findViewById returns null when the layout has no such view, so screens without a title
        // bar skip setTitle.
        TextView titleTv = findViewById(R.id.titleCenterTv);
        if (titleTv != null) {
            setTitle(titleTv);
        }
        initPresenter();
        initView();
        initListener();
    }

    /** Sets up the status bar colours. */
    public void toggleStatusBarMode() {
    }

    /** Fills in the title bar's text when the layout has one. */
    public void setTitle(TextView titleTv) {
    }

    public void initPresenter() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        // The resource id is turned into its text, then shown through the String overload.
        showToast(getString(resId));
    }

    /** Copies what a picked content uri holds into file, for sending or uploading it. */
    public File copyToFile(Uri uri, File file) throws IOException {
        // Both streams are closed when the block ends, even if the copy throws. An existing file
        // at that path is overwritten.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null. This turns that case into a FileNotFoundException
            // naming the uri, so callers see it as an ordinary IOException.
            if (in == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            in.transferTo(out);
        }
        return file;
    }

    /** A Parcelable extra of the given class, read the way the running Android version asks. */
    @SuppressWarnings("deprecation")
    public <T> T getParcelableExtraSafe(Intent intent, String key, Class<T> clazz) {
        // From API 33 the typed getter is used. Older versions read the untyped extra and cast it,
        // which throws ClassCastException if the extra has another class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getParcelableExtra(key, clazz);
        }
        return clazz.cast(intent.getParcelableExtra(key));
    }

    /** A message dialog with a single confirm button. */
    public void showSingleBtnDialog(String text) {
        // A null listener on the positive button means the click just closes the dialog.
        new AlertDialog.Builder(this).setMessage(text).setPositiveButton(R.string.sure, null).show();
    }

    public void hideTitleRightView() {
        View rightView = findViewById(R.id.titleRightLayout);
        // Layouts without titleRightLayout are left as they are.
        if (rightView != null) {
            rightView.setVisibility(View.GONE);
        }
    }
}

/*
 * Lets the user crop the picture whose file path arrives in the "path" extra to a 1:1 square, then
 * saves the crop. getViewBinding builds the layout in code: a confirm label above a crop view.
 * WKBaseActivity calls getViewBinding before initView and initListener, so both can use
 * wkVBinding. initView fixes the ratio and loads the file. The confirm click runs saveCrop, which
 * writes a JPEG into the cache folder and passes its absolute path to a new CallbackAdapter's
 * onResult.
 */
package com.chat.base.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.chat.base.R;
import com.chat.base.base.WKBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.upload.CallbackAdapter;

/**
 * Crops the image given in the "path" extra to a square; confirming saves the crop and returns its
 * path as the "path" result.
 */
public class WKCropImageActivity extends WKBaseActivity<WKCropImageActivity.Binding> {
    public static int initMarker;

    @Override
    public Binding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView sureBtn = new TextView(this);
        sureBtn.setText(R.string.sure);
        root.addView(sureBtn);
        CropImageView cropImageView = new CropImageView(this, null);
        // Height 0 with weight 1 makes the crop view take all the height the confirm label leaves
        // free.
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return new Binding(root, cropImageView, sureBtn);
    }

    @Override
    public void initView() {
        wkVBinding.cropImageView.setAspectRatio(1, 1);
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            // Without the extra, the view is left empty.
            wkVBinding.cropImageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    @Override
    public void initListener() {
        wkVBinding.sureBtn.setOnClickListener(v -> saveCrop());
    }

    private void saveCrop() {
        Bitmap cropped = wkVBinding.cropImageView.getCroppedImage();
        // With no crop available, the click writes no file and the screen stays open.
        if (cropped == null) {
            return;
        }
        // The millisecond timestamp gives each save its own name, so repeated confirms don't
        // overwrite an earlier crop.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100. The try-with-resources closes the stream before the path
            // is handed on.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure shows the error text and hands on no path.
            showToast(e.getMessage());
            return;
        }
        new CallbackAdapter(this, 0).onResult(file.getAbsolutePath());
    }

    /** The screen's views. */
    public static final class Binding implements ViewBinding {
        public final LinearLayout root;
        public final CropImageView cropImageView;
        public final TextView sureBtn;

        public Binding(LinearLayout root, CropImageView cropImageView, TextView sureBtn) {
            this.root = root;
            this.cropImageView = cropImageView;
            this.sureBtn = sureBtn;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}

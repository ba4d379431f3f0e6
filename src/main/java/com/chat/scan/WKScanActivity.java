/*
 * Ties a CameraX preview to a scanner whose QrAnalyzer decodes each frame with ZXing. The first
 * decoded result stops analysis and hands the text to GroupModelHolder.model.handleScanResult. The
 * camera starts at once if the permission is already granted, otherwise once the request is
 * granted; a refusal leaves the preview off. onDestroy releases the scanner, so cameraScan must be
 * set by initView before then.
 */
package com.chat.scan;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.BaseCameraScan;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.FrameMetadata;
import com.king.camera.scan.analyze.Analyzer;

import java.nio.ByteBuffer;

import app.group.GroupModelHolder;
import app.image.DurationFormatter;

/**
 * Scans a QR code with the camera; the text goes to GroupModel, which opens what it names (a
 * group, a user, a web page, a web login). The flashlight button turns the torch on and off.
 */
public class WKScanActivity extends WKBaseActivity<PageBinding> implements CameraScan.OnScanResultCallback<Result> {
    public CameraScan<Result> cameraScan;
    private ActivityResultLauncher<String> permissionLauncher;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_scan_layout);
    }

    @Override
    public void initView() {
        PreviewView previewView = wkVBinding.find(R.id.previewView);
        // The analyzer and the result callback are set before the camera starts, so every frame is
        // analysed and reported to this activity.
        cameraScan = new BaseCameraScan<Result>(this, previewView)
                .setAnalyzer(new QrAnalyzer())
                .setOnScanResultCallback(this);
        // A refused permission does nothing, so the camera stays off until the screen is opened
        // again.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                cameraScan.startCamera();
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraScan.startCamera();
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.ivFlashlight).setOnClickListener(v -> cameraScan.enableTorch(!cameraScan.isTorchEnabled()));
    }

    @Override
    public void onScanResultCallback(AnalyzeResult<Result> result) {
        // Analysis is switched off first, so later frames cannot report another result while the
        // text is handled; nothing here switches it back on.
        cameraScan.setAnalyzeImage(false);
        GroupModelHolder.model.handleScanResult(this, result.getResult().getText(), new DurationFormatter(this, 26));
    }

    @Override
    protected void onDestroy() {
        cameraScan.release();
        super.onDestroy();
    }

    /** Reads a QR code from the brightness plane of each camera frame. */
    static final class QrAnalyzer implements Analyzer<Result> {
        private final QRCodeReader reader = new QRCodeReader();

        @Override
        public void analyze(ImageProxy image, OnAnalyzeListener<Result> listener) {
            // Plane 0 of a YUV camera frame is the brightness, which is all the QR reader needs.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // The row stride is used as the data width because rows can be padded, and the crop
            // then limits decoding to the real width. For example, a 640-pixel-wide frame with a
            // stride of 704 spans 704 bytes per row, but only the first 640 are read.
            int width = image.getPlanes()[0].getRowStride();
            int height = image.getHeight();
            try {
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(data, width, height, 0, 0, image.getWidth(), height, false))));
                // The rotation is passed along in the metadata, but the frame itself is decoded
                // unrotated.
                listener.onSuccess(new AnalyzeResult<>(data, image.getFormat(),
                        new FrameMetadata(image.getWidth(), height, image.getImageInfo().getRotationDegrees()), result));
            } catch (Exception e) {
                // A frame without a readable code makes decode throw, and that frame is reported
                // through onFailure.
                listener.onFailure(e);
            } finally {
                // reset clears the reader's state between frames, whether decoding succeeded or
                // not.
                reader.reset();
            }
        }
    }
}

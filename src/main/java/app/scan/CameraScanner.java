/*
 * Mutable bag of the scanner's parts. Every field is public and starts null, and nothing here
 * fills or checks them.
 */
package app.scan;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.collect.c8_2;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

/**
 * Scans codes from the camera: the preview view, the camera provider, the analysis executor and
 * the size config.
 */
public class CameraScanner {
    public LifecycleOwner lifecycleOwner;
    public PreviewView previewView;
    public ExecutorService executor;
    public ListenableFuture<?> cameraProviderFuture;
    public c8_2 cameraConfig;
    public Object camera;
}

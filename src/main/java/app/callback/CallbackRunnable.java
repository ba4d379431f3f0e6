/*
 * Packs one deferred call into a Runnable: the constructor stores a kind code, an owner and up to
 * three arguments, and run() switches on the kind to cast them and make the matching call. Kinds 0
 * and 4 deliver a capture and a map to a callback and report the outcome to a completer. Kinds 1
 * to 3 forward camera capture events, 5 releases a preview surface, 6 fills a bitmap slot, 7 calls
 * dispatch on a download client, and any other kind binds game content. Each kind must be paired
 * with arguments of matching types, since every cast happens only when run() executes.
 */
package app.callback;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.a1_2;
import androidx.camera.core.z1_2;

import com.chat.base.msg.model.WKGameContent;
import com.chat.base.ui.components.BottomSheet.BottomSheetCell;

import java.util.Map;

import app.upload.DownloadCallback;
import app.download.DownloadClient;
import download.DownloadRequest;
import camera.CaptureCallbackEntry;
import game.GameMessageBinder;
import holder.ItemHolder;
import model.IndexedEntry;
import preview.TexturePreview;

/**
 * Deferred call; {@link #kind} selects which of the wrapped calls is run.
 */
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 7 have their own cases and every other value falls
     * to the game-binding default.
     */
    public final int kind;
    public final Object owner;
    /**
     * The three argument slots have no fixed type; each case casts them itself, so a wrong pairing
     * surfaces as a ClassCastException inside run() rather than at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackRunnable(int kind, Object owner,
                            Object first, Object second, Object third) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                androidx.camera.core.DynamicRange capture = (androidx.camera.core.DynamicRange) first;
                Map map = (Map) second;
                androidx.concurrent.futures.h_2 completer = (androidx.concurrent.futures.h_2) third;
                CaptureResultForwarder forwarder = (CaptureResultForwarder) owner;
                // Throws NullPointerException here if the owner is null, before anything is
                // delivered or reported.
                forwarder.getClass();
                // a(null) is reached only after deliver returns; a RuntimeException from either
                // call goes to b instead, while an Error propagates out of run().
                try {
                    forwarder.callback.deliver(capture, map);
                    completer.a(null);
                } catch (RuntimeException e2) {
                    completer.b(e2);
                }
                return;
            }

            case 1: {
                // Kinds 1 to 3 take the capture callback from field b and pass the session,
                // request and third argument straight through, differing only in the callback
                // method and the type of the third argument.
                androidx.camera.camera2.internal.n_2 callbackHolder =
                        (androidx.camera.camera2.internal.n_2) owner;
                ((CameraCaptureSession.CaptureCallback) callbackHolder.b)
                        .onCaptureCompleted((CameraCaptureSession) first,
                                (CaptureRequest) second, (TotalCaptureResult) third);
                return;
            }

            case 2: {
                androidx.camera.camera2.internal.n_2 callbackHolder =
                        (androidx.camera.camera2.internal.n_2) owner;
                ((CameraCaptureSession.CaptureCallback) callbackHolder.b)
                        .onCaptureProgressed((CameraCaptureSession) first,
                                (CaptureRequest) second, (CaptureResult) third);
                return;
            }

            case 3: {
                androidx.camera.camera2.internal.n_2 callbackHolder =
                        (androidx.camera.camera2.internal.n_2) owner;
                ((CameraCaptureSession.CaptureCallback) callbackHolder.b)
                        .onCaptureFailed((CameraCaptureSession) first,
                                (CaptureRequest) second, (CaptureFailure) third);
                return;
            }

            case 4: {
                androidx.camera.core.DynamicRange capture = (androidx.camera.core.DynamicRange) first;
                Map map = (Map) second;
                androidx.concurrent.futures.h_2 completer = (androidx.concurrent.futures.h_2) third;
                CaptureCallbackEntry entry = (CaptureCallbackEntry) owner;
                // Same shape as kind 0, but the callback comes from a CaptureCallbackEntry owner
                // instead of a forwarder.
                entry.getClass();
                try {
                    entry.callback.deliver(capture, map);
                    completer.a(null);
                } catch (RuntimeException e2) {
                    completer.b(e2);
                }
                return;
            }

            case 5: {
                TexturePreview texturePreview = (TexturePreview) owner;
                texturePreview.getClass();
                a1_2.a("TextureViewImpl", "Safe to release surface.");
                ActionDispatcher viewActionDispatcher = texturePreview.releaseAction;
                // The release action is detached and cleared before the surface is released; a
                // null action is skipped.
                if (viewActionDispatcher != null) {
                    viewActionDispatcher.removeStateObserver();
                    texturePreview.releaseAction = null;
                }
                ((Surface) first).release();
                // Compared by identity: the preview's future and request are cleared only if they
                // are still the instances captured with this call, so ones installed after it was
                // scheduled stay in place.
                if (texturePreview.releaseFuture == (androidx.concurrent.futures.k_2) second) {
                    texturePreview.releaseFuture = null;
                }
                if (texturePreview.surfaceRequest == (z1_2) third) {
                    texturePreview.surfaceRequest = null;
                }
                return;
            }

            case 6: {
                String str = (String) owner;
                // With a null or empty string nothing changes; otherwise the array needs at least
                // one slot, since the bitmap goes into index 0 before the cell is shown.
                if (!TextUtils.isEmpty(str)) {
                    Bitmap[] bitmapArr = (Bitmap[]) first;
                    bitmapArr[0] = (Bitmap) second;
                    ((BottomSheetCell) third).setVisibility(View.VISIBLE);
                }
                return;
            }

            case 7: {
                IndexedEntry indexedEntry = (IndexedEntry) owner;
                int n = indexedEntry.index;
                Object obj1 = first;
                DownloadCallback callback = (DownloadCallback) third;
                ((DownloadClient) obj1).dispatch(n, (DownloadRequest) second, callback);
                return;
            }

            default: {
                // Reached for every kind not matched above, so an unexpected kind also ends here
                // and fails on the casts unless the owner is a binder.
                GameMessageBinder binder = (GameMessageBinder) owner;
                WKGameContent.GameContent gameContent = (WKGameContent.GameContent) first;
                ImageView imageView = (ImageView) second;
                binder.bindGame(gameContent, imageView, (ItemHolder) third);
            }
        }
    }
}

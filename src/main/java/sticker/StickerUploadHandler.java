/*
 * Chains the steps of adding a sticker through callbacks. As a SyncCallback it receives the upload
 * address and starts the file upload. As an UploadCallback it receives the stored file's URL,
 * reads the image's width and height and asks the server to add the sticker. Each instance holds
 * one image path, so one handler serves one upload. Every step that fails reports to the same
 * StickerCallback with a null sticker.
 */
package sticker;

import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.StickerEntity;
import com.chat.base.net.entity.UploadUrlEntity;

import app.sticker.StickerCallback;
import app.upload.FileUploader;
import app.upload.UploadCallback;
import app.user.UserApi;
import callback.SyncCallback;

/**
 * Adds a picked image as a sticker: once the upload address is known the image is posted there,
 * then the sticker is added on the server; the callback gets the new sticker or the error.
 */
public final class StickerUploadHandler implements SyncCallback, UploadCallback {
    public final StickerModels model;
    public final String path;
    public final StickerCallback callback;

    public StickerUploadHandler(StickerModels model, String path, StickerCallback callback) {
        this.model = model;
        this.path = path;
        this.callback = callback;
    }

    /**
     * The result of the upload-address lookup; the cast fails if anything but an UploadUrlEntity
     * arrives.
     */
    @Override
    public void onSuccess(Object result) {
        UploadUrlEntity entity = (UploadUrlEntity) result;
        // Passes this as the upload callback, so the upload's outcome comes back to
        // onSuccess(String, Object, int) or onError.
        FileUploader.uploadFile(FileUploader.instance, entity.url, path, null, entity.data.fileUrl, -1, this);
    }

    /**
     * The upload address could not be fetched, so no upload starts and the caller gets the
     * server's code and message.
     */
    @Override
    public void onFail(int code, String msg) {
        callback.onResult(code, msg, null);
    }

    /** The image is stored at fileUrl: the sticker is added with its size. */
    @Override
    public void onSuccess(String fileUrl, Object payload, int index) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so the dimensions are read without loading the pixels into
        // memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        JSONObject params = new JSONObject();
        params.put("path", fileUrl);
        params.put("width", options.outWidth);
        params.put("height", options.outHeight);
        // A second request, whose callback turns the server's reply into the caller's result.
        model.request(WKBaseModel.createService(UserApi.class).addSticker(params), new SyncCallback() {
            @Override
            public void onSuccess(Object sticker) {
                // Success is always reported as 200 with an empty message, whatever the server
                // replied.
                callback.onResult(200, "", (StickerEntity) sticker);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onResult(code, msg, null);
            }
        });
    }

    @Override
    public void onError(String msg) {
        // Code 0 marks an upload failure, as opposed to the codes the server returns.
        callback.onResult(0, msg, null);
    }
}

// Stand-in for a shrinker-renamed class that merged several: a failed load with its error count,
// the app's image loader (Glide loads and the picture picker), and the result of saving the
// lock-screen delay.
package androidx.core.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.chat.base.glide.ChooseMimeType;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import app.imageloader.ImageSelectCallback;
import app.video.ExoVideoPlayerEngine;
import callback.SyncCallback;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.net.entity.CommonResponse;
import imageengine.ImageEngineImpl;

/**
 * The error count of a load (a) and its last error (b); or the minutes (a) of a lock-screen delay
 * being saved for the screen (b), which shows a failure.
 */
public class c_2 implements SyncCallback {
    public final int a;
    public final Object b;

    public c_2(int errorCount, Object error) {
        this.a = errorCount;
        this.b = error;
    }

    public c_2(Object screen, int minutes) {
        this.a = minutes;
        this.b = screen;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        if (response.status != 200) {
            onFail(response.status, response.msg);
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ((WKBaseActivity<?>) b).showToast(msg);
    }

    /** Loads url into view, keyed by cacheKey so that a new key loads the image afresh. */
    public static void k(Context context, String url, String cacheKey, ImageView view) {
        Glide.with(context).load(url).signature(new ObjectKey(cacheKey == null ? "" : cacheKey)).into(view);
    }

    /** Loads url into view at the given size. */
    public void m(Context context, ImageView view, String url, int width, int height) {
        Glide.with(context).load(url).override(width, height).into(view);
    }

    /**
     * Opens the picture picker for up to maxCount items of the given kind; the picked files reach
     * callback as ChooseResult items, each an image or a video.
     */
    public void d(Activity activity, int maxCount, boolean showCamera, ChooseMimeType mimeType, boolean compress, long maxSize, ImageSelectCallback callback) {
        PictureSelector.create(activity)
                .openGallery(mimeType == ChooseMimeType.img ? SelectMimeType.ofImage() : SelectMimeType.ofAll())
                .setImageEngine(ImageEngineImpl.getInstance())
                .setMaxSelectNum(maxCount)
                .isDisplayCamera(showCamera)
                .setFilterMaxFileSize(maxSize)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<ChooseResult> chosen = new ArrayList<>();
                        for (LocalMedia media : result) {
                            ChooseResult item = new ChooseResult();
                            item.path = media.getRealPath();
                            item.model = PictureMimeType.isHasVideo(media.getMimeType()) ? ChooseResultModel.video : ChooseResultModel.image;
                            chosen.add(item);
                        }
                        callback.onChooseResult(chosen);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /** Loads url (a local path or an address) into view. */
    public static void n(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * Opens the full-screen preview of the media list at position, videos played through the
     * decrypting engine; delete is not offered.
     */
    public static void h(Context context, int position, ArrayList<LocalMedia> media, Object unused) {
        PictureSelector.create(context).openPreview().setImageEngine(ImageEngineImpl.getInstance())
                .setVideoPlayerEngine(new ExoVideoPlayerEngine())
                .startActivityPreview(position, false, media);
    }
}

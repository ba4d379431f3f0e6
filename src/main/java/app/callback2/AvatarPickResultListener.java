/*
 * Runs after the avatar screen's permission request. When permission is granted, it opens the
 * camera if useCamera is set, or the image picker limited to images if not. In both cases a new
 * AvatarCropCallback gets the picked image and moves on to cropping. The mode code picks a switch
 * branch, and both branches run the same steps. A denied permission or onCancel opens nothing.
 */
package app.callback2;

import android.content.Context;

import com.chat.base.glide.ChooseMimeType;
import com.chat.uikit.user.MyHeadPortraitActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.captcha.PermissionCallback;
import app.imageloader.ImageLoaderHolder;

public final class AvatarPickResultListener implements PermissionCallback {
    public final int mode;
    public final MyHeadPortraitActivity activity;
    /**
     * True opens the camera through PictureSelector; false goes through ImageLoaderHolder's
     * picker.
     */
    public final boolean useCamera;

    public AvatarPickResultListener(MyHeadPortraitActivity myHeadPortraitActivity, boolean z, int mode) {
        this.mode = mode;
        this.activity = myHeadPortraitActivity;
        this.useCamera = z;
    }

    @Override // app.captcha.PermissionCallback
    public final void onCancel() {
    }

    @Override // app.captcha.PermissionCallback
    public final void onResult(boolean granted) {
        // Read once before the switch; each branch uses it only after checking that the permission
        // was granted.
        boolean useCamera = this.useCamera;
        switch (this.mode) {
            case 0:
                if (granted) {
                    MyHeadPortraitActivity activity = this.activity;
                    if (useCamera) {
                        androidx.core.util.c_2 imageLoader = ImageLoaderHolder.imageLoader;
                        // The camera path uses the shared image loader, the activity and this
                        // callback. It is built on each grant, so every capture gets its own
                        // AvatarCropCallback.
                        AvatarCropCallback cameraCallback = new AvatarCropCallback(activity);
                        // Camera result goes through x_2 to AvatarCropCallback, like a gallery pick.
                        PictureSelector.create((Context) activity).openCamera(SelectMimeType.ofImage())
                                .forResult(new com.google.common.reflect.x_2(imageLoader, activity, cameraCallback, 29, false));
                    } else {
                        // The gallery path is limited to ChooseMimeType.img. The picked result
                        // goes to a new AvatarCropCallback, which starts the crop step.
                        ImageLoaderHolder.imageLoader.d(activity, 1, true, ChooseMimeType.img, false, 0L, new AvatarCropCallback(activity));
                    }
                }
                return;
            default:
                if (granted) {
                    MyHeadPortraitActivity activity = this.activity;
                    if (useCamera) {
                        androidx.core.util.c_2 imageLoader = ImageLoaderHolder.imageLoader;
                        AvatarCropCallback cameraCallback = new AvatarCropCallback(activity);
                        PictureSelector.create((Context) activity).openCamera(SelectMimeType.ofImage())
                                .forResult(new com.google.common.reflect.x_2(imageLoader, activity, cameraCallback, 29, false));
                    } else {
                        ImageLoaderHolder.imageLoader.d(activity, 1, true, ChooseMimeType.img, false, 0L, new AvatarCropCallback(activity));
                    }
                }
                return;
        }
    }
}

package app.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.chat.model.ImageResult;

import app.storage.ResponseCallback;

import com.chat.base.ui.components.BottomSheet$BottomSheetCell;

import imageload.LoadTarget;

import sender.MessageSender;

import transition.ResourceTransition;

import ui.BaseActivity;

/**
 * Load target that sends the loaded bitmap through MessageSender under "parse_qrcode". The context
 * must be a BaseActivity because it is cast to one on delivery.
 */
public final class QrCodeImageTarget extends LoadTarget {
    public final Context context;
    public final Bitmap[] bitmaps;
    public final BottomSheet$BottomSheetCell cell;

    public QrCodeImageTarget(Context context, Bitmap[] bitmapArr, BottomSheet$BottomSheetCell bottomSheet$BottomSheetCell) {
        super(0);
        this.context = context;
        this.bitmaps = bitmapArr;
        this.cell = bottomSheet$BottomSheetCell;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, ResourceTransition transition) {
        Bitmap bitmap = (Bitmap) obj;
        MessageSender.instance.send(new ImageResult((BaseActivity) this.context, bitmap, false, new ResponseCallback(this, bitmap, false)), "parse_qrcode");
    }
}

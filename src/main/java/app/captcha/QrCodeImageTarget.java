/*
 * Acts as a Glide target: when Glide hands over the loaded bitmap, it is wrapped with the activity
 * in an ImageResult, together with a ResponseCallback built from this target and the same bitmap,
 * and sent on.
 */
package app.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.chat.model.ImageResult;

import app.storage.ResponseCallback;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.ui.components.BottomSheet;

import messaging.MessageSender;

/**
 * Load target that sends the loaded bitmap through MessageSender under "parse_qrcode". The context
 * must be a WKBaseActivity because it is cast to one on delivery.
 */
public final class QrCodeImageTarget extends CustomTarget {
    public final Context context;
    public final Bitmap[] bitmaps;
    public final BottomSheet.BottomSheetCell cell;

    public QrCodeImageTarget(Context context, Bitmap[] bitmapArr, BottomSheet.BottomSheetCell bottomSheet$BottomSheetCell) {
        super();
        this.context = context;
        this.bitmaps = bitmapArr;
        this.cell = bottomSheet$BottomSheetCell;
    }

    /**
     * Left empty, so clearing the load changes nothing here.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The resource arrives untyped and is cast to Bitmap, so this target only suits loads
        // decoded as bitmaps.
        Bitmap bitmap = (Bitmap) obj;
        MessageSender.instance.send(new ImageResult((WKBaseActivity) this.context, bitmap, false, new ResponseCallback(this, bitmap, false)), "parse_qrcode");
    }
}

// Stand-in for a shrinker-merged class of static helpers (text and list checks, views, cursors, emoji config, QR encoding, distances).
package com.bumptech.glide;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.h_2;
import androidx.emoji2.text.w;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

import java.util.Collection;
import java.util.Map;

/** Static helpers. */
public final class c_2 {
    /** Side of the QR codes m() encodes, in modules scaled to pixels. */
    private static final int QR_SIZE = 400;

    private c_2() {}

    /** Whether text has characters. */
    public static boolean a(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** Whether the collection has entries. */
    public static boolean b(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /** Closes cursor; a failure to close is added to an earlier error instead of replacing it. */
    public static void g(Cursor cursor, Throwable error) {
        if (cursor == null) {
            return;
        }
        if (error == null) {
            cursor.close();
            return;
        }
        try {
            cursor.close();
        } catch (Throwable closeError) {
            error.addSuppressed(closeError);
        }
    }

    /** The emoji config of the device's font provider, or null when the device has none. */
    public static h_2 i(Context context) {
        return DefaultEmojiCompatConfig.create(context) == null ? null : new h_2(new w());
    }

    /** Distance between two points. */
    public static float k(int aX, int aY, int bX, int bY) {
        return MathUtils.distance(aX, aY, bX, bY);
    }

    /** Encodes content as a 400 by 400 code of the given format. */
    public static BitMatrix m(String content, BarcodeFormat format, Map<EncodeHintType, ?> hints) throws WriterException {
        return new MultiFormatWriter().encode(content, format, QR_SIZE, QR_SIZE, hints);
    }

    /**
     * Shows the view when visible, else hides it as GONE or, when gone is false, INVISIBLE; with
     * fade it fades in when shown.
     */
    public static void z(View view, boolean visible, boolean gone, boolean fade) {
        if (visible) {
            if (fade && view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.animate().alpha(1f).start();
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(gone ? View.GONE : View.INVISIBLE);
        }
    }
}

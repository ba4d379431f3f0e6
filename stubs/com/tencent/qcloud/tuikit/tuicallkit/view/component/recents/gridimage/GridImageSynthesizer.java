// Stand-in for the Tencent call kit's GridImageSynthesizer (unserved library): keeps the avatar
// bitmaps and image data handed to it, by key.
package com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.gridimage;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Collects the member avatars a grouped call avatar is drawn from.
 */
public class GridImageSynthesizer {
    public final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    public final HashMap<String, GridImageData> images = new HashMap<>();

    /** Stores a loaded avatar bitmap under its key. */
    public static void a(GridImageSynthesizer synthesizer, String key, Bitmap bitmap) {
        synthesizer.bitmaps.put(key, bitmap);
    }

    /** Stores the image data to draw under its key. */
    public static void b(String key, GridImageSynthesizer synthesizer, GridImageData data) {
        synthesizer.images.put(key, data);
    }

    /** The avatars of one grouped image. */
    public static class GridImageData {
        public Object imageUrlList;
    }
}

// Stand-in for Glide's shrinker-renamed bitmap encoder: writes a bitmap resource to a file, PNG when it
// has transparency, else JPEG.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.bumptech.glide.load.Options;

public class b_2 {
    public boolean i(Object resource, File target, Options options) {
        Bitmap bitmap = ((d_2) resource).bitmap;
        // Ignores options, unlike Glide's BitmapEncoder, which takes format and quality from them,
        // with 90 as the default quality.
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}

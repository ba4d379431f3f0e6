// Stand-in for Glide's shrinker-renamed decode listener: asks the platform decoder for the requested size.
package r3;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;

public class b_2 implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final Options options;

    public b_2(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}

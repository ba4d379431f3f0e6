// Stand-in for a shrinker-renamed Glide class: the recyclable buffered input stream.
package com.bumptech.glide.load.resource.bitmap;

import java.io.FilterInputStream;
import java.io.InputStream;

/** A buffered stream whose mark limit (c) can be widened to its whole buffer (a). */
public class x_2 extends FilterInputStream {
    public byte[] a;
    public int c;

    public x_2(InputStream in, int bufferSize) {
        super(in);
        a = new byte[bufferSize];
    }
}

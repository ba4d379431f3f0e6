// Stand-in for Glide's shrinker-renamed in-memory media data source: serves a video held in a ByteBuffer.
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public class e0_2 extends MediaDataSource {
    private final ByteBuffer buffer;

    public e0_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        int count = (int) Math.min(size, buffer.limit() - position);
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}

/*
 * Each call to get creates a new HandlerThread that is not yet started, named from its kind and
 * the track type.
 */
package codec;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

/**
 * Supplies a new thread for an asynchronous codec of a track type: kind 0 the callback thread,
 * 1 the input-queueing thread.
 */
public final class CodecThreadSupplier implements Supplier<HandlerThread> {
    public final int trackType;
    public final int kind;

    public CodecThreadSupplier(int trackType, int kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    @Override
    public HandlerThread get() {
        // Any kind other than 0 gets the queueing name. Track type 2 with kind 0 gives
        // MediaCodecAsyncAdapter:2.
        return new HandlerThread((kind == 0 ? "MediaCodecAsyncAdapter:" : "MediaCodecQueueingThread:") + trackType);
    }
}

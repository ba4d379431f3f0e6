/*
 * Serves two separate uses. bind wraps a placeholder view. As a CodecAdapterFactory, createAdapter
 * makes a MediaCodec decoder for the format's MIME type, takes one thread from each supplier,
 * starts both threads and bundles all three into an AsyncCodec.
 */
package support;

import android.media.MediaCodec;
import android.os.HandlerThread;
import android.view.View;

import java.io.IOException;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfig;
import codec.CodecThreadSupplier;

/**
 * Two roles: the empty-list placeholder's binding (its root view), and the factory of
 * asynchronous codecs, each with its own callback and input-queueing threads.
 */
public final class SharedDelegate implements CodecAdapterFactory {
    public View rootView;
    /**
     * Both suppliers must be set before createAdapter is called; it reads them without checking
     * for null.
     */
    public CodecThreadSupplier primarySupplier;
    public CodecThreadSupplier secondarySupplier;

    public static SharedDelegate bind(View view) {
        SharedDelegate binding = new SharedDelegate();
        binding.rootView = view;
        return binding;
    }

    /** A decoder for the track's format with its two threads started. */
    @Override
    public CodecAdapter createAdapter(CodecConfig config) throws IOException {
        // Throws IOException when no decoder handles the MIME type, and it does so before any
        // thread is taken or started.
        MediaCodec codec = MediaCodec.createDecoderByType(config.format.sampleMimeType);
        HandlerThread callbackThread = primarySupplier.get();
        HandlerThread queueingThread = secondarySupplier.get();
        // Both threads are started here, so they are running when handed over; a HandlerThread has
        // no looper until it is started.
        callbackThread.start();
        queueingThread.start();
        return new AsyncCodec(codec, callbackThread, queueingThread);
    }

    /** A decoder run asynchronously on its callback and queueing threads. */
    public static final class AsyncCodec implements CodecAdapter {
        public final MediaCodec codec;
        public final HandlerThread callbackThread;
        public final HandlerThread queueingThread;

        AsyncCodec(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
            this.codec = codec;
            this.callbackThread = callbackThread;
            this.queueingThread = queueingThread;
        }
    }
}

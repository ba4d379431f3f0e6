/*
 * What target means depends on the constructor. Built from an application, the object is a
 * FloatHost with kind -1; otherwise target and kind are whatever the caller passes. The loader
 * methods treat target as a ChunkStream array: positions are the minimum over streams that still
 * report one, and loading and buffer upkeep go to every stream. onEvent treats target as an
 * Activity and starts the received intent with kind as the request code.
 */
package app.download;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import chunk.ChunkStream;
import eventbus.MessageBus;
import q9.FloatHost;

/**
 * One object for several hand-on jobs, picked by kind: 0 drives the chunk streams of a media
 * period as one loader, 13 carries a forward (its target is the source that sends the message to
 * the chosen chats), 16 takes the find page's file request to the web screen. Built from an
 * application alone it is the host that a float icon window opens its pages in.
 */
public final class ForwardingHandler extends FloatHost implements MessageBus.Receiver {
    public final Object target;
    public final int kind;

    /**
     * The application serves as both the FloatHost base and the target; kind -1 matches none of
     * the listed kinds.
     */
    public ForwardingHandler(Application application) {
        super(application);
        this.target = application;
        this.kind = -1;
    }

    public ForwardingHandler(Object target, int kind) {
        // FloatHost gets no application here; this form serves the kind-based jobs.
        super(null);
        this.target = target;
        this.kind = kind;
    }

    private ChunkStream[] streams() {
        // Valid only when target was passed as a ChunkStream array; any other target throws
        // ClassCastException here.
        return (ChunkStream[]) target;
    }

    /** The smallest buffered position of the streams still loading; Long.MIN_VALUE when all ended. */
    public long getBufferedPositionUs() {
        // Streams reporting Long.MIN_VALUE are skipped, e.g. 4000, MIN and 2500 give 2500. When
        // every stream reports MIN, buffered stays at MAX_VALUE and is mapped back to MIN_VALUE.
        long buffered = Long.MAX_VALUE;
        for (ChunkStream stream : streams()) {
            long position = stream.getBufferedPositionUs();
            if (position != Long.MIN_VALUE) {
                buffered = Math.min(buffered, position);
            }
        }
        return buffered == Long.MAX_VALUE ? Long.MIN_VALUE : buffered;
    }

    /**
     * Same reduction over next load positions: the earliest pending load, or Long.MIN_VALUE when
     * no stream has one.
     */
    public long getNextLoadPositionUs() {
        long next = Long.MAX_VALUE;
        for (ChunkStream stream : streams()) {
            long position = stream.getNextLoadPositionUs();
            if (position != Long.MIN_VALUE) {
                next = Math.min(next, position);
            }
        }
        return next == Long.MAX_VALUE ? Long.MIN_VALUE : next;
    }

    /**
     * Lets the streams whose next load starts earliest go on loading, round after round, as long
     * as one of them makes progress.
     */
    public boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean progressThisRound;
        do {
            progressThisRound = false;
            // Recomputed every round because the loads started in the last round move the streams'
            // next positions.
            long next = getNextLoadPositionUs();
            if (next == Long.MIN_VALUE) {
                break;
            }
            for (ChunkStream stream : streams()) {
                long streamNext = stream.getNextLoadPositionUs();
                // && binds tighter than ||, so this reads as (known and at or before positionUs)
                // or equal to the earliest. E.g. positionUs 5000 with streams at 3000, 8000 and
                // 3000 lets both 3000 streams load but not the 8000 one.
                if (streamNext != Long.MIN_VALUE && streamNext <= positionUs || streamNext == next) {
                    progressThisRound |= stream.continueLoading(positionUs);
                }
            }
            // The loop ends on the first round without progress; the result says whether any round
            // made progress.
            madeProgress |= progressThisRound;
        } while (progressThisRound);
        return madeProgress;
    }

    public boolean isLoading() {
        // Returns true as soon as any one stream is loading.
        for (ChunkStream stream : streams()) {
            if (stream.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * positionUs is passed to each stream unchanged.
     */
    public void reevaluateBuffer(long positionUs) {
        for (ChunkStream stream : streams()) {
            stream.reevaluateBuffer(positionUs);
        }
    }

    /** Kind 16: data is the page's file-chooser intent, started by the web screen. */
    @Override
    public void onEvent(Object data) {
        ((Activity) target).startActivityForResult((Intent) data, kind);
    }
}

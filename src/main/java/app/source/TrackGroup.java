/*
 * Immutable group of formats with an id; the constructor keeps the varargs array as given. Its
 * keys are "0" and "1".
 */
package app.source;

import android.os.Bundle;

import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.n0_2;

import java.util.function.Function;

import app.media.TypedCallback;

/**
 * A group of formats that carry the same content, such as one video at several bitrates.
 */
public final class TrackGroup implements f_2 {
    public static final String KEY_FORMATS = "0";
    public static final String KEY_ID = "1";
    /**
     * Hands the bundle to a TypedCallback built with 28 and casts the result, so any other result
     * type throws ClassCastException.
     */
    public static final Function<Bundle, TrackGroup> CREATOR = bundle -> (TrackGroup) new TypedCallback(28).c(bundle);

    public final String id;
    public final n0_2[] formats;

    /**
     * With varargs, the formats array is the caller's own array when one is passed, or a new one
     * when the formats are listed.
     */
    public TrackGroup(String id, n0_2... formats) {
        this.id = id;
        this.formats = formats;
    }
}

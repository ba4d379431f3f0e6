/*
 * Value type: two groups are equal when their ids match and their formats arrays hold equal
 * elements in the same order. hashCode mixes the same two parts, so it agrees with equals. length
 * is the array length taken at construction.
 */
package app.download;

import com.google.android.exoplayer2.n0_2;

import java.util.Arrays;

/**
 * Tracks that carry the same content in different formats, under one id.
 */
public final class FormatGroup {
    public final String id;
    public final n0_2[] formats;
    public final int length;

    public FormatGroup(String id, n0_2... formats) {
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FormatGroup && id.equals(((FormatGroup) other).id)
                && Arrays.equals(formats, ((FormatGroup) other).formats);
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + Arrays.hashCode(formats);
    }
}

// Stand-in for a shrinker-renamed ExoPlayer class: TsPayloadReader.TrackIdGenerator, handing on to the served one.
package c9;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

/** Hands out track ids; after a(), d is the new track id and e its format id. */
public final class e0_2 {
    public final TsPayloadReader.TrackIdGenerator generator;
    public int d;
    public String e;

    public e0_2(int firstTrackId, int trackIdIncrement) {
        this.generator = new TsPayloadReader.TrackIdGenerator(firstTrackId, trackIdIncrement);
    }

    /** Generates the next id. */
    public void a() {
        generator.generateNewId();
        d = generator.getTrackId();
        e = generator.getFormatId();
    }

    /** Fails if a() has not run yet. */
    public void b() {
        generator.getTrackId();
    }
}

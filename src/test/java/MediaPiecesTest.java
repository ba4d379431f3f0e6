/*
 * Each test drives one media component through its public calls on inputs built in memory and
 * checks what comes back. The audio tests pass hand-made frames to the extractor or reader,
 * collect everything they emit in an Output, and check the formats, sample times and byte counts
 * against frame arithmetic. The other tests parse a short byte run into numbers, build track
 * groups from a manifest, bind a track-list adapter against a real player, and add up load totals
 * per session. The tests share no state, and each builds its own inputs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.n2_2;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.audio.extractor.AdtsExtractor;
import app.audio.extractor.ElementaryAudioReader;
import app.media.PeriodSnapshot;
import app.media.PeriodTotalsUpdater;
import app.media.PlaybackStatsCollector;
import app.source.PeriodId;
import manifests.ParsedManifest;
import media.container.ebml.EbmlReader;
import media.hls.HlsMediaPeriod;
import trackselection.TrackItem;
import trackselection.TrackSelectionAdapter;
import trackselection.TrackViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area 12: the media library pieces, each through its public call on bytes built here. */
@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {
    /** Collects what an extractor outputs: formats, sample times and sample bytes. */
    static final class Output implements s8.n_2, s8.x_2 {
        /**
         * Every track hands its formats here in call order, so index 0 is the first format seen.
         */
        final List<n0_2> formats = new ArrayList<>();
        final List<Long> times = new ArrayList<>();
        int bytes;

        /**
         * Every id and type gets this same collector back, so the samples of all tracks land in
         * one set of lists.
         */
        @Override public s8.x_2 X(int id, int type) { return this; }
        @Override public void L() {}
        @Override public void x(s8.p_2 seekMap) {}
        @Override public void d(n0_2 format) { formats.add(format); }
        /**
         * The length is added before any check, so bytes counts everything offered, across all
         * calls.
         */
        @Override public void b(int length, na.s_2 data) { data.H(length); bytes += length; }
        /**
         * Only the time is kept, so the tests can compare sample times but not the flags, sizes or
         * offsets.
         */
        @Override public void c(long timeUs, int flags, int size, int offset, Object cryptoData) { times.add(timeUs); }
    }

    /**
     * Each call opens a new source over the array, so every input it returns starts reading at
     * byte 0.
     */
    static s8.i_2 input(byte[] bytes) throws Exception {
        ByteArrayDataSource source = new ByteArrayDataSource(bytes);
        source.open(new DataSpec(Uri.EMPTY));
        return new s8.i_2(source, 0);
    }

    /** An ID3v2 tag with a 20-byte body, then four 256-byte AC-3 stereo 48 kHz sync frames. */
    static byte[] ac3Stream() {
        // 10 header bytes plus the 20-byte body put the first frame at offset 30, followed by 4
        // frames of 256 bytes, 1054 bytes in all.
        byte[] stream = new byte[30 + 4 * 256];
        System.arraycopy(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 20}, 0, stream, 0, 10);
        // Only the first 7 bytes of each frame are set; the rest of every 256-byte frame stays
        // zero.
        for (int frame = 30; frame < stream.length; frame += 256) {
            // sync word, CRC, 48 kHz + 64 kbit/s, bsid 8, stereo (acmod 2)
            System.arraycopy(new byte[] {0x0B, 0x77, 0, 0, 0x08, 0x40, 0x40}, 0, stream, frame, 7);
        }
        return stream;
    }

    @Test
    public void ac3StreamAfterAnId3TagIsSniffedAndReadIntoFormatAndTimedSamples() throws Exception {
        AdtsExtractor extractor = new AdtsExtractor();
        // The test expects g to return true on the stream even though the first 30 bytes are a tag
        // rather than a frame.
        assertTrue(extractor.g(input(ac3Stream())));
        // A fresh input over the same bytes, so the read loop below does not depend on how far g
        // moved the first one.
        s8.i_2 input = input(ac3Stream());
        Output output = new Output();
        // The collector has to be attached before the first e call, because e reports what it
        // reads to it.
        extractor.d(output);
        // The loop's only exit is e returning -1; it has no iteration cap.
        while (extractor.e(input, null) != -1) {
        }
        n0_2 format = output.formats.get(0);
        assertEquals(1, output.formats.size());
        assertEquals("audio/ac3", format.l);
        assertEquals(2, format.y);
        assertEquals(48000, format.z);
        // An AC-3 frame carries 1536 samples, which is 32000 µs at 48 kHz, so the four frames
        // start at 0, 32000, 64000 and 96000. The same frame holds 64 kbit/s × 0.032 s = 2048
        // bits, which is the 256 bytes each frame was given.
        assertEquals(Arrays.asList(0L, 32000L, 64000L, 96000L), output.times);
        // All 1024 frame bytes come out as samples, and the 30 tag bytes do not.
        assertEquals(4 * 256, output.bytes);
    }

    @Test
    public void ac4ReaderOutputsItsFormatAndSamplesTimedFromThePacketStart() {
        ElementaryAudioReader reader = new ElementaryAudioReader("en", 1);
        Output output = new Output();
        reader.c(output, new c9.e0_2(0, 1));
        // The test then expects the first sample at exactly the 1000 passed here.
        reader.e(4, 1000);
        byte[] frames = new byte[3 * 64];
        for (int frame = 0; frame < frames.length; frame += 64) {
            // sync word, size 60 + 4, then version 0, 48 kHz, frame rate index 7 (960 samples)
            System.arraycopy(new byte[] {(byte) 0xAC, 0x40, 0, 60, 0, 0x05, (byte) 0xC0}, 0, frames, frame, 7);
        }
        // All three frames go in one call, so the reader has to split them by the size field of
        // each one.
        reader.a(new na.s_2(frames));
        n0_2 format = output.formats.get(0);
        assertEquals("audio/ac4", format.l);
        assertEquals(48000, format.z);
        assertEquals("en", format.c);
        // Each frame is 960 samples at 48 kHz, or 20000 µs, so the times run 1000, 21000 and
        // 41000.
        assertEquals(Arrays.asList(1000L, 21000L, 41000L), output.times);
    }

    @Test
    public void streamWithNoSyncWordIsNotSniffed() throws Exception {
        // 8300 zero bytes contain no 0x0B 0x77 pair anywhere, and g is expected to return false.
        assertFalse(new AdtsExtractor().g(input(new byte[8300])));
    }

    @Test
    public void ebmlReaderReadsZeroToEightByteNumbersAndFailsPastTheEnd() throws Exception {
        // 11 bytes: two that make 258, eight 0xFF bytes, and a single trailing 7.
        s8.i_2 input = input(new byte[] {1, 2, -1, -1, -1, -1, -1, -1, -1, -1, 7});
        EbmlReader reader = new EbmlReader();
        // A count of zero returns 0 without using any bytes, so the next read still starts at the
        // 1.
        assertEquals(0L, reader.readBytesAsLong(input, 0));
        // Big-endian: 0x01 × 256 + 0x02 = 258.
        assertEquals(258L, reader.readBytesAsLong(input, 2));
        // Eight 0xFF bytes fill all 64 bits, which is -1 as a signed long.
        assertEquals(-1L, reader.readBytesAsLong(input, 8));
        try {
            // 10 of the 11 bytes are used up, so asking for 2 more finds only the 7 and has to
            // throw EOFException.
            reader.readBytesAsLong(input, 2);
            fail();
        } catch (EOFException expected) {
        }
    }

    /**
     * The mime type is set on builder field k, and the tests read it back from l on the built
     * format.
     */
    static n0_2 format(String mime) {
        m0_2 builder = new m0_2();
        builder.k = mime;
        return new n0_2(builder);
    }

    @Test
    public void hlsPeriodBuildsOneTrackGroupPerStreamWithTheDrmCryptoType() {
        ParsedManifest manifest = new ParsedManifest(
                new ParsedManifest.StreamElement(2, new n0_2[] {format("video/avc"), format("video/hevc")}, new long[] {0}),
                new ParsedManifest.StreamElement(1, new n0_2[] {format("audio/mp4a-latm")}, new long[] {0}));
        // The lambda gives 1 for video formats and 0 for the rest. The asserts below find that
        // value in F on each format in the groups.
        HlsMediaPeriod period = new HlsMediaPeriod(manifest, null, null, null,
                f -> f.l.startsWith("video") ? 1 : 0, null, null, null, null, null);
        assertEquals(2, period.getTrackGroups().length);
        // The group id is the stream's index as a string, so the second stream gets "1".
        assertEquals("1", period.getTrackGroups().groups[1].id);
        // Formats keep their manifest order inside a group, so hevc stays at index 1.
        assertEquals("video/hevc", period.getTrackGroups().groups[0].formats[1].l);
        assertEquals(1, period.getTrackGroups().groups[0].formats[1].F);
        assertEquals(0, period.getTrackGroups().groups[1].formats[0].F);
    }

    @Test
    public void trackListShowsTheNoneRowCheckedUntilATrackIsSelectedAndNoneTurnsTextOff() {
        StyledPlayerControlView view = new StyledPlayerControlView(RuntimeEnvironment.getApplication());
        e0_2 player = new e0_2(new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build());
        view.setPlayer(player);
        TrackSelectionAdapter adapter = new TrackSelectionAdapter(view);
        // With no tracks set, the adapter has no rows at all, not even a None row.
        assertEquals(0, adapter.getItemCount());
        TrackGroup group = new TrackGroup(new Format.Builder().setSampleMimeType("text/vtt").setLanguage("en").build());
        // The same adapter is checked first with the track unselected and then selected. setTracks
        // replaces the rows each time rather than adding to them.
        for (boolean selected : new boolean[] {false, true}) {
            Tracks tracks = new Tracks(Arrays.asList(new Tracks.Group(group, false, new int[] {4}, new boolean[] {selected})));
            adapter.setTracks(Arrays.asList(new TrackItem(new n2_2(tracks), 0, 0, "English")));
            // One track gives two rows: None at position 0 and the track at position 1.
            assertEquals(2, adapter.getItemCount());
            TrackViewHolder none = (TrackViewHolder) adapter.onCreateViewHolder(new FrameLayout(view.getContext()), 0);
            adapter.onBindViewHolder(none, 0);
            TrackViewHolder english = (TrackViewHolder) adapter.onCreateViewHolder(new FrameLayout(view.getContext()), 0);
            adapter.onBindViewHolder(english, 1);
            assertEquals("None", none.title.getText().toString());
            assertEquals("English", english.title.getText().toString());
            // The None row is checked exactly when no track is selected, and the track row when it
            // is.
            assertEquals(selected ? View.INVISIBLE : View.VISIBLE, none.checkIcon.getVisibility());
            assertEquals(selected ? View.VISIBLE : View.INVISIBLE, english.checkIcon.getVisibility());
            if (selected) {
                // The click only happens on the second pass, so the value asserted after the loop
                // comes from clicking None while a track was selected.
                none.itemView.performClick();
            }
        }
        // The click's effect is read from the player's track selection parameters, not from the
        // adapter.
        assertEquals(-3, player.getTrackSelectionParameters().ignoredTextSelectionFlags);
        player.release();
    }

    @Test
    public void playbackStatsAddUpLoadsPerSessionAndSkipEventsWithoutAPeriod() {
        PlaybackStatsCollector stats = new PlaybackStatsCollector();
        Timeline timeline = Timeline.EMPTY;
        // Both snapshots with a period use the same PeriodId, so their totals fall under one
        // session key.
        PeriodSnapshot first = new PeriodSnapshot(0, timeline, 0, new PeriodId("a", 7), 0, timeline, 0, null, 0, 0);
        PeriodSnapshot noPeriod = new PeriodSnapshot(0, timeline, 0, null, 0, timeline, 0, null, 0, 0);
        // From the asserts, the second constructor argument adds to totalCounts and the third to
        // totalDurations.
        new PeriodTotalsUpdater(first, 2, 100, 0).invoke(stats);
        new PeriodTotalsUpdater(new PeriodSnapshot(5, timeline, 0, new PeriodId("a", 7), 0, timeline, 0, null, 0, 0), 3, 50, 0).invoke(stats);
        // A snapshot with a null PeriodId adds nothing: 9 and 900 would otherwise show up in the
        // totals or in a second key.
        new PeriodTotalsUpdater(noPeriod, 9, 900, 0).invoke(stats);
        // 100 + 50 = 150; the 900 of the period-less update is left out.
        assertEquals(150L, stats.totalDurations.get("session-1"));
        // 2 + 3 = 5.
        assertEquals(5L, stats.totalCounts.get("session-1"));
        assertEquals(1, stats.totalDurations.size());
        // Two snapshots built separately from equal arguments compare equal.
        assertEquals(first, new PeriodSnapshot(0, timeline, 0, new PeriodId("a", 7), 0, timeline, 0, null, 0, 0));
    }
}

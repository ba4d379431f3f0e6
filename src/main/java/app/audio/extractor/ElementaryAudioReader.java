/*
 * Splits a byte stream into audio frames and writes them as samples to one output track, using a
 * three-state machine kept across calls to a(). State 0 scans for a two-byte sync marker, state 1
 * gathers a fixed-size header (128 bytes for type 0, 16 otherwise) into scratch, and state 2
 * copies the frame body straight to the output. Each full header is parsed through bitArray for
 * the frame size, a per-frame count used for duration, and format fields; a new format goes to the
 * output only when those fields differ from the last one. c() must run first to create the output,
 * e() sets the start timestamp, and b() returns to scanning.
 */
package app.audio.extractor;

import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * AC-3 / AC-4 音频基本流读取器，帧头解析与同步字查找按 {@code type} 分派。
 */
public final class ElementaryAudioReader implements c9.h_2 {
    public s8.x_2 output;
    public String language;
    public final String trackId;
    /**
     * Whole frame length including the header, as parsed; state 2 reads until bytesRead reaches
     * it.
     */
    public int frameSize;
    /**
     * Bytes of the current frame handled so far; it starts at 2 after sync because the two marker
     * bytes are already written into scratch.
     */
    public int bytesRead;
    /**
     * True when the previous byte matched the marker's first byte, so a match can span two calls.
     */
    public boolean syncing;
    /**
     * Time of the next sample; the sentinel -9223372036854775807L means unknown, and then frames
     * are written but never committed as samples.
     */
    public long timeUs;
    public int state;
    /**
     * Added to timeUs after each committed frame.
     */
    public long sampleDurationUs;
    public n0_2 format;
    /** 0 = AC-3，1 = AC-4。 */
    public final int type;

    public final na.s_2 scratch;
    public final ba.f_2 bitArray;

    /**
     * Type 1 gets a 16-byte header area, any other type 128 bytes; the same sizes are used as the
     * header length in a().
     */
    public ElementaryAudioReader(String trackId, int type) {
        this.type = type;
        switch (type) {
            case 1: {
                ba.f_2 b = new ba.f_2(new byte[16], 16);
                this.bitArray = b;
                this.scratch = new na.s_2(b.b);
                this.state = 0;
                this.bytesRead = 0;
                this.syncing = false;
                this.timeUs = -9223372036854775807L;
                this.trackId = trackId;
                return;
            }
            default: {
                ba.f_2 bw = new ba.f_2(new byte[128], 128);
                this.bitArray = bw;
                this.scratch = new na.s_2(bw.b);
                this.state = 0;
                this.timeUs = -9223372036854775807L;
                this.trackId = trackId;
                return;
            }
        }
    }

    private final void finishAc3Packet() {}

    private final void finishAc4Packet() {}

    @Override
    public final void a(na.s_2 data) {
        int type = this.type;
        Assertions.checkStateNotNull(output);
        // Each pass handles one state and may change it, so a single chunk can hold the end of one
        // frame and the start of the next.
        while (data.a() > 0) {
            int state = this.state;
            na.s_2 scratch = this.scratch;
            if (state != 0) {
                if (state == 1) {
                    byte[] bArr = scratch.a;
                    int tail = 128;
                    if (type != 0) {
                        tail = 16;
                    }
                    int readSize = data.a();
                    // Copies only the missing header bytes at offset bytesRead: with 2 present and
                    // 50 available for type 0, 50 are copied, bytesRead becomes 52, and the next
                    // call goes on.
                    int remaining = tail - this.bytesRead;
                    int consumed = Math.min(readSize, remaining);
                    data.f(this.bytesRead, consumed, bArr);
                    int totalRead = this.bytesRead + consumed;
                    this.bytesRead = totalRead;
                    if (totalRead == tail) {
                        ba.f_2 fr = this.bitArray;
                        fr.q(0);
                        if (type == 0) {
                            o8.b_2 hdr = o8.a_2.i(fr);
                            n0_2 ref = this.format;
                            String mime = hdr.a;
                            int outputChs = hdr.c;
                            // A new format is built only on the first header or when channel
                            // count, field b or MIME differs from the current one.
                            if (ref == null
                                    || outputChs != ref.y
                                    || hdr.b != ref.z
                                    || !Util.areEqual(mime, ref.l)) {
                                m0_2 m0_2Var = new m0_2();
                                m0_2Var.a = this.language;
                                m0_2Var.k = mime;
                                m0_2Var.x = outputChs;
                                m0_2Var.y = hdr.b;
                                m0_2Var.c = this.trackId;
                                int flags = hdr.f;
                                m0_2Var.g = flags;
                                // Only for "audio/ac3" are the header flags stored in f as well as
                                // g.
                                if ("audio/ac3".equals(mime)) {
                                    m0_2Var.f = flags;
                                }
                                n0_2 rd = new n0_2(m0_2Var);
                                this.format = rd;
                                output.d(rd);
                            }
                            this.frameSize = hdr.d;
                            // Duration is the per-frame count times 1,000,000 over the format's z,
                            // which holds hdr.b: a count of 1536 and z of 48000 give 32000 µs.
                            long u = hdr.e * 1000000L;
                            this.sampleDurationUs = u / this.format.z;
                        } else {
                            com.google.android.exoplayer2.l_2 frameInfo = o8.a_2.j(fr);
                            n0_2 ref = this.format;
                            int outputChs = frameInfo.a;
                            // The type-1 format is kept only when it has 2 channels, z equal to
                            // frameInfo.a and MIME "audio/ac4".
                            if (ref != null
                                    && 2 == ref.y
                                    && outputChs == ref.z
                                    && "audio/ac4".equals(ref.l)) {
                                // same format, keep
                            } else {
                                m0_2 m0_2Var = new m0_2();
                                m0_2Var.a = this.language;
                                m0_2Var.k = "audio/ac4";
                                m0_2Var.x = 2;
                                m0_2Var.y = outputChs;
                                m0_2Var.c = this.trackId;
                                n0_2 rd = new n0_2(m0_2Var);
                                this.format = rd;
                                output.d(rd);
                            }
                            this.frameSize = frameInfo.b;
                            long u = frameInfo.c * 1000000L;
                            this.sampleDurationUs = u / this.format.z;
                        }
                        // The whole header is written to the output as part of the sample, which
                        // is why frameSize includes it and state 2 continues from bytesRead ==
                        // tail.
                        scratch.G(0);
                        output.b(tail, scratch);
                        this.state = 2;
                    }
                } else if (state == 2) {
                    int readSize = data.a();
                    // Never copies past the frame end, so bytes after it stay in data for the next
                    // pass.
                    int remaining = this.frameSize - this.bytesRead;
                    int consumed = Math.min(readSize, remaining);
                    output.b(consumed, data);
                    int totalRead = this.bytesRead + consumed;
                    this.bytesRead = totalRead;
                    if (totalRead == this.frameSize) {
                        long u = this.timeUs;
                        // Commits the frame with flag 1, size frameSize and offset 0, then moves
                        // the clock on by one frame.
                        if (u != -9223372036854775807L) {
                            output.c(u, 1, this.frameSize, 0, null);
                            u += this.sampleDurationUs;
                            this.timeUs = u;
                        }
                        this.state = 0;
                    }
                }
            } else if (type != 0) {
                // Type 1 marker: byte 172 followed by 64 or 65.
                while (data.a() > 0) {
                    if (!this.syncing) {
                        this.syncing = data.v() == 172;
                    } else {
                        int v = data.v();
                        // A repeated 172 keeps the search armed, so 172, 172, 64 still syncs.
                        this.syncing = v == 172;
                        if (v == 64 || v == 65) {
                            this.state = 1;
                            byte[] bArr = scratch.a;
                            // -84 is 172 as a signed byte.
                            bArr[0] = -84;
                            boolean z = v == 65;
                            bArr[1] = z ? (byte) 65 : (byte) 64;
                            this.bytesRead = 2;
                            break;
                        }
                    }
                }
            } else {
                // Type 0 marker: byte 11 followed by 119.
                while (data.a() > 0) {
                    if (!this.syncing) {
                        this.syncing = data.v() == 11;
                    } else {
                        int v = data.v();
                        if (v == 119) {
                            this.syncing = false;
                            this.state = 1;
                            byte[] bArr = scratch.a;
                            bArr[0] = 11;
                            bArr[1] = 119;
                            this.bytesRead = 2;
                            break;
                        }
                        // A second 11 keeps the search armed, so 11, 11, 119 still syncs.
                        this.syncing = v == 11;
                    }
                }
            }
        }
    }

    /**
     * Drops any partial frame and forgets the time, so nothing is committed until e() gives a new
     * timestamp.
     */
    @Override
    public final void b() {
        this.state = 0;
        this.bytesRead = 0;
        this.syncing = false;
        this.timeUs = -9223372036854775807L;
    }

    /**
     * Both branches do the same: a() and b() run on the generator, its e becomes the language, b()
     * runs again, then X() creates the output from the generator's d and 1.
     */
    @Override
    public final void c(s8.n_2 extractorOutput, c9.e0_2 trackIdGenerator) {
        if (this.type == 0) {
            trackIdGenerator.a();
            trackIdGenerator.b();
            this.language = trackIdGenerator.e;
            trackIdGenerator.b();
            this.output = extractorOutput.X(trackIdGenerator.d, 1);
            return;
        }
        trackIdGenerator.a();
        trackIdGenerator.b();
        this.language = trackIdGenerator.e;
        trackIdGenerator.b();
        this.output = extractorOutput.X(trackIdGenerator.d, 1);
    }

    @Override
    public final void d() {
        int type = this.type;
    }

    /**
     * Flags are ignored; the sentinel leaves the current time in place.
     */
    @Override
    public final void e(int flags, long pesTimeUs) {
        if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
        }
    }
}

/*
 * Sniffs and reads an audio stream, sending it to a type-0 ElementaryAudioReader that finds frames
 * and writes them as samples. g() checks the input first: it skips any leading 10-byte-headed
 * blocks whose first three bytes read as 4801587, then needs four frames in a row that start with
 * the 16-bit value 2935, found within 8192 bytes of that offset. d() must run before e(), because
 * the reader's c() creates the output that its a() asserts is set. e() then passes each chunk of
 * up to 2786 bytes to the reader.
 */
package app.audio.extractor;

import java.io.IOException;

/**
 * AC-3 音频基本流抽取器，可跳过开头的 ID3 标签。
 */
public final class AdtsExtractor implements s8.l_2 {
    public final ElementaryAudioReader reader = new ElementaryAudioReader(null, 0);
    /**
     * Chunk buffer; e() reads at most its 2786-byte capacity per call, so frames longer than that
     * span several calls and the reader's state carries them over.
     */
    public final na.s_2 buffer = new na.s_2(2786);
    /**
     * False until the first chunk after construction or a(); that chunk gives the reader a start
     * time of 0.
     */
    public boolean isId3Found;

    /**
     * Seek handling: clearing the flag restarts timing at 0 on the next chunk, and b() drops any
     * half-read frame so the reader searches for a sync marker again.
     */
    @Override
    public final void a(long position, long timeUs) {
        this.isId3Found = false;
        this.reader.b();
    }

    @Override
    public final void d(s8.n_2 output) {
        c9.e0_2 id3 = new c9.e0_2(0, 1);
        this.reader.c(output, id3);
        output.L();
        output.x(new s8.p_2(-9223372036854775807L));
    }

    @Override
    public final int e(s8.m_2 input, s8.o_2 seekPosition) throws IOException {
        int bytesRead = ((s8.i_2) input).read(buffer.a, 0, 2786);
        // A read of -1 means end of input and is returned as is; 0 asks the caller for another
        // call.
        if (bytesRead == -1) {
            return -1;
        }
        buffer.G(0);
        buffer.F(bytesRead);
        if (!isId3Found) {
            reader.e(4, 0L);
            isId3Found = true;
        }
        reader.a(buffer);
        return 0;
    }

    @Override
    public final boolean g(s8.m_2 input) throws IOException {
        na.s_2 id3Header = new na.s_2(10);
        s8.i_2 peekInput = (s8.i_2) input;
        int detectedOffset = 0;
        // Each matching 10-byte header is skipped along with its body, so a body length of 100
        // moves the offset by 110; the first header that does not match ends the loop.
        while (true) {
            byte[] data = id3Header.a;
            peekInput.g(data, 0, 10, false);
            id3Header.G(0);
            if (id3Header.x() != 4801587) {
                break;
            }
            id3Header.H(3);
            int id3Length = id3Header.u();
            detectedOffset += id3Length + 10;
            peekInput.c(id3Length, false);
        }
        peekInput.f = 0;
        peekInput.c(detectedOffset, false);
        int aacHeaderLength = detectedOffset;
        // Tries each start from detectedOffset on; a miss moves the start one byte later and peeks
        // again, giving up once 8192 starts have failed.
        while (true) {
            int foundHeader = 0;
            while (true) {
                peekInput.g(id3Header.a, 0, 6, false);
                id3Header.G(0);
                if (id3Header.A() != 2935) {
                    peekInput.f = 0;
                    aacHeaderLength++;
                    if (aacHeaderLength - detectedOffset >= 8192) {
                        return false;
                    }
                    peekInput.c(aacHeaderLength, false);
                    break;
                }
                foundHeader++;
                // A frame counts only if the previous frame's size led exactly to it, so four in a
                // row show real framing rather than a chance match.
                if (foundHeader >= 4) {
                    return true;
                }
                // 由帧头计算帧长，无法计算时为 -1
                byte[] frame = id3Header.a;
                int frameSize;
                if (frame.length < 6) {
                    frameSize = -1;
                } else if ((frame[5] & 0xf8) >> 3 > 10) {
                    frameSize = (((frame[2] & 7) << 8 | frame[3] & 0xff) + 1) * 2;
                } else {
                    byte sizeCode = frame[4];
                    frameSize = o8.a_2.d((sizeCode & 0xc0) >> 6, sizeCode & 0x3f);
                }
                if (frameSize == -1) {
                    return false;
                }
                // Six bytes of this frame are already peeked, so skipping frameSize - 6 lands on
                // the next frame's start.
                peekInput.c(frameSize - 6, false);
            }
        }
    }

    @Override
    public final void release() {}
}

// Stand-in for ExoPlayer's shrinker-renamed audio-focus manager: it keeps the focus state and the
// volume the player should play at, and hands player commands to c.
package com.google.android.exoplayer2;

public final class c_2 {
    public b0_2 c;
    public int audioFocusState;
    public float volumeMultiplier = 1.0f;

    /** Gives up audio focus. */
    public void a() {
        b(0);
    }

    /** Records the focus state (0 none, 1 have focus, 2 lost for a while, 3 lost but may duck). */
    public void b(int state) {
        if (audioFocusState == state) {
            return;
        }
        audioFocusState = state;
        // Unlike ExoPlayer's audio-focus manager, which passes a changed volume multiplier on to
        // the player it controls, this stub never tells c of the new volume.
        volumeMultiplier = state == 3 ? 0.2f : 1.0f;
    }
}

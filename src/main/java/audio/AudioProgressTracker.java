/*
 * Bundles a player with the state of the voice message it plays and the listeners that follow its
 * progress.
 */
package audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.drawerlayout.widget.g_2;

import java.util.ArrayList;

import voice.VoicePlaybackListener;

/**
 * The playing voice message: its player, the key (client message number) of the message that
 * plays, the position reached, and the rows told the progress every 100 ms.
 */
public final class AudioProgressTracker {
    public final MediaPlayer player;
    public final ArrayList<VoicePlaybackListener> listeners = new ArrayList<>();
    /**
     * Bound to the main looper, so work posted here runs on the UI thread, where the rows' views
     * may be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final g_2 progressRunnable = new g_2(this, 27);
    public String playingKey;
    public int position;

    public AudioProgressTracker(MediaPlayer player) {
        this.player = player;
    }
}

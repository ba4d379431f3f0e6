/*
 * Turns player callbacks into calls on every listener in the engine's list. Buffering, ready and
 * ended each map to one listener method, and an error reaches every listener. The player field is
 * stored but never read here.
 */
package app.player;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.concurrent.CopyOnWriteArrayList;

import app.video.ExoVideoPlayerEngine;
import com.luck.picture.lib.interfaces.OnPlayerListener;

/**
 * Tells the picture selector's player listeners when playback is loading, ready, ended or failed.
 */
public final class PlayerEventListener implements Player.Listener {
    public final ExoVideoPlayerEngine engine;
    public final Object player;

    public PlayerEventListener(ExoVideoPlayerEngine engine, Object player) {
        this.engine = engine;
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // A CopyOnWriteArrayList iterates over a snapshot, so a listener that adds or removes
        // listeners during the loop throws no ConcurrentModificationException. The cast requires
        // engine.listeners to be that type.
        for (Object o : (CopyOnWriteArrayList) engine.listeners) {
            OnPlayerListener listener = (OnPlayerListener) o;
            // Any other state, such as idle, matches no branch, so the listeners hear nothing for
            // it.
            if (playbackState == Player.STATE_BUFFERING) {
                listener.onPlayerLoading();
            } else if (playbackState == Player.STATE_READY) {
                listener.onPlayerReady();
            } else if (playbackState == Player.STATE_ENDED) {
                listener.onPlayerEnd();
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Every listener is told, in list order, with no details of the error passed on.
        for (Object o : (CopyOnWriteArrayList) engine.listeners) {
            ((OnPlayerListener) o).onPlayerError();
        }
    }
}

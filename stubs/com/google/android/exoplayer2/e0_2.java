// Stand-in for a shrinker-renamed ExoPlayer class: ExoPlayerImpl, forwarding to a served ExoPlayer.
package com.google.android.exoplayer2;

import android.os.Looper;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.HashMap;
import java.util.Map;

import app.download.MediaTrackGroup;

/** The app's player: a served ExoPlayer with the short calls the app makes on it. */
public class e0_2 extends ForwardingPlayer implements androidx.camera.core.impl.l0_2 {
    public final ExoPlayer player;
    /** The playback speed and pitch in use. */
    public PlaybackParameters N;
    public final AudioFocus A = new AudioFocus();
    public final Listeners l = new Listeners();

    public e0_2(q_2 builder) {
        this(builder.b().build());
    }

    public e0_2(ExoPlayer player) {
        super(player);
        this.player = player;
        this.N = player.getPlaybackParameters();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                N = playbackParameters;
            }
        });
    }

    /** Shows video on surface (a Surface), or on none when it is null. */
    public void T1(Object surface) {
        if (surface == null) {
            clearVideoSurface();
        } else {
            setVideoSurface((android.view.Surface) surface);
        }
    }

    /** The track selection parameters, with y holding the overrides by track group. */
    public Params F1() {
        return new Params(getTrackSelectionParameters());
    }

    public void S1(TrackSelectionParameters parameters) {
        setTrackSelectionParameters(parameters);
    }

    public void K1() {
        prepare();
    }

    public void L1() {
        release();
    }

    public void M1(Player.Listener listener) {
        removeListener(listener);
    }

    public void Q1(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    /** Fails when called off the player's thread. */
    public void a2() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public boolean C1() {
        return getPlayWhenReady();
    }

    public int D1() {
        return getPlaybackState();
    }

    public int u1() {
        return getCurrentMediaItemIndex();
    }

    public Timeline y1() {
        return getCurrentTimeline();
    }

    /**
     * Applies a play request: playWhenReady is kept only when the audio focus command is 1
     * (play); 0 (wait) and -1 (do not play) hold playback.
     */
    public void X1(int command, int reason, boolean playWhenReady) {
        // ExoPlayer keeps playWhenReady on command 0 (wait) and only suppresses playback for a
        // transient focus loss. This stub clears playWhenReady for 0 as well as -1, and it ignores
        // reason.
        setPlayWhenReady(playWhenReady && command == 1);
    }

    @Override
    public boolean W0() {
        return isPlaying();
    }

    @Override
    public void a1(int mediaItemIndex, boolean repeatingCurrentItem, long positionMs) {
        seekTo(mediaItemIndex, positionMs);
    }

    @Override
    public boolean S0(int command) {
        return isCommandAvailable(command);
    }

    @Override
    public void e1(MediaItem mediaItem) {
        setMediaItem(mediaItem);
    }

    /** Audio focus: the player does not take focus, so a play request is granted as asked. */
    public static final class AudioFocus {
        /** 1 to play when ready, -1 not to play. */
        public int c(int playbackState, boolean playWhenReady) {
            return playWhenReady ? 1 : -1;
        }
    }

    /** The player's listeners. */
    public final class Listeners {
        public void a(Player.Listener listener) {
            addListener(listener);
        }
    }

    /** Track selection parameters with their overrides keyed by the app's track groups. */
    public static final class Params extends TrackSelectionParameters {
        public final Map<MediaTrackGroup, TrackSelectionOverride> y = new HashMap<>();

        public Params(TrackSelectionParameters parameters) {
            super(parameters.buildUpon());
            for (Map.Entry<TrackGroup, TrackSelectionOverride> entry : parameters.overrides.entrySet()) {
                y.put(new MediaTrackGroup(entry.getKey()), entry.getValue());
            }
        }
    }
}

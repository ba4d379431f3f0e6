// Stand-in for a shrinker-renamed ExoPlayer interface: the BasePlayer conveniences e0_2 offers.
package androidx.camera.core.impl;

/** Player conveniences: playing state, seeking, commands and the media item. */
public interface l0_2 {
    boolean W0();

    /** Seeks to positionMs in the item at mediaItemIndex. */
    void a1(int mediaItemIndex, boolean repeatingCurrentItem, long positionMs);

    boolean S0(int command);

    void e1(com.google.android.exoplayer2.MediaItem mediaItem);
}

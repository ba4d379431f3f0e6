// Stand-in for a shrinker-renamed ExoPlayer analytics class: the media period queue tracker (the metering session class object of CameraX's renamed config also names it).
package androidx.camera.camera2.internal;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.j2_2;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

import media.PeriodKey;

/**
 * Follows the player's queue of media periods: b the queue, d the period the player is in, e the
 * period playing, f the period being read; timelines maps each known period to its timeline.
 */
public final class n1_2 {
    public Object a;
    public ImmutableList b = ImmutableList.of();
    public Object d;
    public Object e;
    public Object f;
    public final Map<PeriodKey, Timeline> timelines = new HashMap<>();

    public n1_2(j2_2 period) {
        this.a = period;
    }

    /** The queue entry of the period the player is in: by uid, else the playing one, else null. */
    public static PeriodKey c(Player player, ImmutableList queue, PeriodKey playingPeriod, j2_2 period) {
        Player exoPlayer = (Player) player;
        Timeline timeline = exoPlayer.getCurrentTimeline();
        Object playerPeriodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(exoPlayer.getCurrentPeriodIndex());
        for (Object entry : queue) {
            PeriodKey key = (PeriodKey) entry;
            // Matches on period uid alone; ExoPlayer's tracker also compares the ad group, ad
            // index and next ad group for the position.
            if (key.periodUid != null && key.periodUid.equals(playerPeriodUid)) {
                return key;
            }
        }
        if (queue.isEmpty() && playingPeriod != null && playingPeriod.periodUid != null
                && playingPeriod.periodUid.equals(playerPeriodUid)) {
            return playingPeriod;
        }
        return null;
    }

    /** Keeps timeline for every queued period it holds; a period it lacks keeps its old one. */
    public void i(Timeline timeline) {
        Map<PeriodKey, Timeline> updated = new HashMap<>();
        if (b.isEmpty()) {
            put(updated, (PeriodKey) e, timeline);
            put(updated, (PeriodKey) f, timeline);
            put(updated, (PeriodKey) d, timeline);
        } else {
            for (Object entry : b) {
                put(updated, (PeriodKey) entry, timeline);
            }
            if (!b.contains(d)) {
                put(updated, (PeriodKey) d, timeline);
            }
        }
        timelines.clear();
        timelines.putAll(updated);
    }

    private void put(Map<PeriodKey, Timeline> updated, PeriodKey key, Timeline timeline) {
        if (key == null) {
            return;
        }
        if (timeline.getIndexOfPeriod(key.periodUid) != C.INDEX_UNSET) {
            updated.put(key, timeline);
        } else if (timelines.containsKey(key)) {
            updated.put(key, timelines.get(key));
        }
    }
}

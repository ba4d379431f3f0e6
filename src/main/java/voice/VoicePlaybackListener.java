/*
 * Groups what a playback update touches: the row's message item, the view showing progress and the
 * holder to refresh. The outer fields are final, but Item.progressUpdated stays mutable and starts
 * as false.
 */
package voice;

import com.lorvevan.wukongim.entity.WKMsg;

/**
 * A voice message row that shows playback progress: the row's item, its progress view and the
 * holder that redraws it.
 */
public final class VoicePlaybackListener {
    public final Item item;
    public final ProgressView progressView;
    public final Holder holder;

    /** The voice message of a row and whether its progress was shown. */
    public static final class Item {
        public final WKMsg msg;
        public boolean progressUpdated;

        public Item(WKMsg msg) {
            this.msg = msg;
        }
    }

    /** Shows progress from 0 to 1. */
    public interface ProgressView {
        void setProgress(float progress);
    }

    /** Redraws a row. */
    public interface Holder {
        void refresh();
    }

    public VoicePlaybackListener(Item item, ProgressView progressView, Holder holder) {
        this.item = item;
        this.progressView = progressView;
        this.holder = holder;
    }
}

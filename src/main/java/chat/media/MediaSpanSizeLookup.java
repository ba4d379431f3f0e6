/*
 * Gives each collage item a column span on a six-column grid, chosen only from the item count and
 * the item's position.
 */
package chat.media;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Column spans of a mixed-media collage on a six-column grid: one item fills the row, two share
 * it; three and four lead with a full-width item, five with two halves; more than six lead with
 * the remainder of a three-column grid; all others take a third.
 */
public final class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int count;

    public MediaSpanSizeLookup(int count) {
        this.count = count;
    }

    @Override
    public int getSpanSize(int position) {
        switch (count) {
            case 1:
                return 6;
            case 2:
                return 3;
            case 3:
                return position == 0 ? 6 : 3;
            case 4:
                return position == 0 ? 6 : 2;
            case 5:
                return position < 2 ? 3 : 2;
            case 6:
                return 2;
            default:
                // Example: seven items give 7 % 3 = 1, so one lead item spans 6. Eight items give
                // two lead items spanning 3 each. Nine items give 0, so three lead items span 2,
                // the same as the rest.
                int lead = count % 3 == 0 ? 3 : count % 3;
                return position < lead ? 6 / lead : 2;
        }
    }
}

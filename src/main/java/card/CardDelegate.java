/*
 * Keeps a card view with its background drawable. setShadowPadding writes the given insets
 * straight into the view's padding and replaces any padding set before.
 */
package card;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Ties a card view to its background drawable; the shadow padding becomes the card's padding so
 * its content stays clear of the shadow.
 */
public class CardDelegate {
    public final View cardView;
    public final Drawable background;

    public CardDelegate(View cardView, Drawable background) {
        this.cardView = cardView;
        this.background = background;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}

/*
 * Defines an Android Property that maps an Integer level onto a drawable's alpha, so that an
 * ObjectAnimator can animate the dim.
 */
package panel;

import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * Animatable properties of a sliding panel: the dim level of its background.
 */
public final class PanelProperties {
    public static final Property<Drawable, Integer> BACKGROUND_LEVEL = new Property<Drawable, Integer>(Integer.class, "backgroundLevel") {
        @Override
        public Integer get(Drawable drawable) {
            return drawable.getAlpha();
        }

        @Override
        public void set(Drawable drawable, Integer level) {
            // Alpha runs from 0 to 255; the panel's default dimLevel of 0x66 is 102 on that scale.
            drawable.setAlpha(level);
        }
    };

    private PanelProperties() {
    }
}

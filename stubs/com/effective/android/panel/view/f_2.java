// Stand-in for a shrinker-renamed PanelSwitchHelper class (library not served): follows the keyboard through window-insets animations.
package com.effective.android.panel.view;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Follows the keyboard's animation: while it runs, the layout is shifted by the keyboard's height.
 */
public final class f_2 extends WindowInsetsAnimationCompat.Callback {
    public final PanelSwitchLayout layout;
    public final Ref.BooleanRef consumed;
    public final Ref.FloatRef offset;

    public f_2(PanelSwitchLayout layout, Ref.BooleanRef consumed, Ref.FloatRef offset) {
        super(DISPATCH_MODE_STOP);
        this.layout = layout;
        this.consumed = consumed;
        this.offset = offset;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        float keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        offset.element = -keyboard;
        consumed.element = keyboard > 0;
        layout.setTranslationY(offset.element);
        return insets;
    }
}

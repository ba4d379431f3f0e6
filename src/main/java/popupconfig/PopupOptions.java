/*
 * Option holder with defaults: back press and outside touch dismissal, auto dismiss, shadow,
 * moving up for the keyboard, dragging and focus are on, while blur, automatic keyboard,
 * horizontal centring and click-through are off.
 */
package popupconfig;

import android.view.View;

/**
 * How a popup behaves when shown: dismissal, background, keyboard and placement options.
 */
public class PopupOptions {
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public View atView;
    public Object popupAnimation;
    public float borderRadius;
    public Boolean hasBlurBg = false;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal;
    public boolean isRequestFocus = true;
    public boolean isClickThrough;
    public int popupType;
}

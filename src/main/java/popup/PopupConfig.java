/*
 * Plain config holder whose Boolean fields start as null rather than false, so an option left
 * unset is distinguishable from one turned off.
 */
package popup;

import android.view.View;

import androidx.lifecycle.Lifecycle;

/**
 * How a popup behaves, under readable names: dismissal, background, keyboard, placement and the
 * lifecycle it follows.
 */
public class PopupConfig {
    /**
     * Reading an unset Boolean field into a primitive boolean throws a NullPointerException.
     */
    public Boolean dismissOnBackPressed;
    public Boolean dismissOnTouchOutside;
    public Boolean autoDismiss;
    public Boolean hasShadowBg;
    public View atView;
    public View watchView;
    public float borderRadius;
    public Boolean autoOpenSoftInput;
    public Boolean moveUpToKeyboard;
    public Boolean hasStatusBarShadow;
    public Boolean requestFocus;
    public int offsetX;
    public boolean centerHorizontal;
    public boolean destroyOnDismiss;
    public boolean darkTheme;
    public Lifecycle lifecycle;
}

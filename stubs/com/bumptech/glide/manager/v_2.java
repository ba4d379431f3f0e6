// Stand-in for a shrinker-merged class: the app-front helper the lifecycle listener reports to.
package com.bumptech.glide.manager;

/**
 * c holds the signed-in user's item while one is set; b is the enabled switch; a records that
 * the app last came to the front from somewhere other than the launcher.
 */
public class v_2 {
    public boolean a;
    public boolean b;
    public Object c;

    /** The app came to the front from the lock screen, recent tasks or another app. */
    public static void c(v_2 helper) {
        helper.a = true;
    }
}

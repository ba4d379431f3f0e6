// Stand-in for a shrinker-renamed androidx.core class: WindowInsetsCompat, extending the served one.
package androidx.core.view;

import androidx.core.graphics.Insets;

/** Window insets; a() b() c() d() are the bottom, left, right and top system window insets. */
public class s2_2 extends WindowInsetsCompat {
    public final Impl a = new Impl();

    public s2_2(WindowInsetsCompat insets) {
        super(insets);
    }

    /** Wraps insets, keeping null as null. */
    public static s2_2 of(WindowInsetsCompat insets) {
        return insets == null ? null : insets instanceof s2_2 ? (s2_2) insets : new s2_2(insets);
    }

    public int a() {
        return getSystemWindowInsetBottom();
    }

    public int b() {
        return getSystemWindowInsetLeft();
    }

    public int c() {
        return getSystemWindowInsetRight();
    }

    public int d() {
        return getSystemWindowInsetTop();
    }

    /** A copy with the system window insets replaced. */
    public s2_2 f(int left, int top, int right, int bottom) {
        return of(replaceSystemWindowInsets(left, top, right, bottom));
    }

    /** The parts of the insets that can be consumed or read by type. */
    public final class Impl {
        /** The bottom of the system window insets. */
        public int b() {
            return getSystemWindowInsetBottom();
        }

        /** A copy with the system window insets consumed. */
        public s2_2 c() {
            return of(consumeSystemWindowInsets());
        }

        public Insets f(int typeMask) {
            return getInsets(typeMask);
        }

        public boolean m() {
            return isConsumed();
        }
    }
}

// Stand-in for a shrinker-renamed androidx.drawerlayout class: the drag callback of one drawer edge.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/** The edge's gravity (a), its drag helper (b) and the drawer layout (d). */
public class h_2 {
    public final int a;
    public final ViewDragHelper b;
    public final Drawer d;

    public h_2(int a, ViewDragHelper b, Drawer d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }

    /** A drawer layout: d() finds the drawer at a gravity, g() its lock mode, b() closes one; r is set once child touches were cancelled. */
    public static class Drawer extends DrawerLayout {
        public boolean r;

        public Drawer(Context context) {
            super(context);
        }

        public View d(int gravity) {
            return findDrawerWithGravity(gravity);
        }

        public int g(View drawer) {
            return getDrawerLockMode(drawer);
        }

        public void b(View drawer, boolean animate) {
            closeDrawer(drawer, animate);
        }
    }
}

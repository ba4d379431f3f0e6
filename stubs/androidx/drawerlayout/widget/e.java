// Stand-in for a shrinker-renamed androidx.drawerlayout class: drawer layout params with the peeking flag (c).
package androidx.drawerlayout.widget;

/** A drawer child's layout params; c is set while the drawer peeks. */
public class e extends DrawerLayout.LayoutParams {
    public boolean c;

    public e(int width, int height) {
        super(width, height);
    }
}

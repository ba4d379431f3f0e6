// Stand-in for appcompat's shrinker-renamed ActionMode.Callback: item clicks, end, creation and preparation
// of an action mode.
package i;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface b_2 {
    boolean a(c_2 mode, MenuItem item);

    void b(c_2 mode);

    boolean c(c_2 mode, MenuBuilder menu);

    boolean f(c_2 mode, MenuBuilder menu);
}

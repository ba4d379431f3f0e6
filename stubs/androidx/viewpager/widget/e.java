// Stand-in for a shrinker-merged class of static helpers (text of a field, list entries from the end, log and string joins).
package androidx.viewpager.widget;

import android.util.Log;
import android.widget.EditText;

import java.util.List;

/** Static helpers. */
public final class e {
    private e() {}

    /** The text of a field. */
    public static String l(EditText editText) {
        return editText.getText().toString();
    }

    /** The entry offsetFromEnd places from the end; 1 is the last. */
    public static Object h(int offsetFromEnd, List list) {
        return list.get(list.size() - offsetFromEnd);
    }

    /** Logs message followed by value as a warning under tag. */
    public static void t(int value, String message, String tag) {
        Log.w(tag, message + value);
    }

    public static String m(String first, String second, String third) {
        return first + second + third;
    }
}

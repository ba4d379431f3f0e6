// Stand-in for the Tencent call kit's FloatWindowView (unserved library; the call service is not
// rebuilt): the small call window; c() refreshes its call time text.
package com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow;

import android.content.Context;
import android.os.SystemClock;
import android.widget.TextView;

public class FloatWindowView extends TextView {
    public long callStartMillis = SystemClock.elapsedRealtime();

    public FloatWindowView(Context context) {
        super(context);
    }

    /** Shows the call's elapsed time as m:ss. */
    public static void c(FloatWindowView view) {
        long seconds = (SystemClock.elapsedRealtime() - view.callStartMillis) / 1000;
        view.setText(String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
    }
}

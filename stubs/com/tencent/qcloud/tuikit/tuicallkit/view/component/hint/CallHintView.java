// Stand-in for the Tencent call kit's CallHintView (unserved library; the call service is not
// rebuilt): the hint text of a call; c() hides it after its delay.
package com.tencent.qcloud.tuikit.tuicallkit.view.component.hint;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class CallHintView extends TextView {
    public CallHintView(Context context) {
        super(context);
    }

    public static void c(CallHintView view) {
        view.setVisibility(View.GONE);
    }
}

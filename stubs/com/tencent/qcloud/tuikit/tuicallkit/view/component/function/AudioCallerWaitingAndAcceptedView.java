// Stand-in for the Tencent call kit's AudioCallerWaitingAndAcceptedView (unserved library; the call service is not rebuilt):
// a plain view whose button clicks are handed to the static handler the kit's listeners call.
package com.tencent.qcloud.tuikit.tuicallkit.view.component.function;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AudioCallerWaitingAndAcceptedView extends FrameLayout {
    /** The last control clicked on this view. */
    public View lastClicked;

    public AudioCallerWaitingAndAcceptedView(Context context) {
        super(context);
    }

    /** Handles a click on one of the view's controls. */
    public static void d(AudioCallerWaitingAndAcceptedView view, View clicked) {
        view.lastClicked = clicked;
    }
}

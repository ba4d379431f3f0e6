// Stand-in for the Tencent call kit's JoinInGroupCallView (unserved library; the call service is not
// rebuilt): the bar that offers to join a group call already running.
package com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

/** expanded tells whether the member list shows; joined records the room and media asked for. */
public class JoinInGroupCallView extends FrameLayout {
    public boolean expanded;
    public TUICommonDefine.RoomId joinedRoom;
    public TUICallDefine.MediaType joinedMediaType;

    public JoinInGroupCallView(Context context) {
        super(context);
    }

    /** A click on the bar opens or closes the member list. */
    public static void a(JoinInGroupCallView view, View clicked) {
        view.expanded = !view.expanded;
    }

    /** A click on join: the call itself is not rebuilt, so the bar records the request and hides. */
    public static void b(JoinInGroupCallView view, TUICommonDefine.RoomId roomId, String groupId,
            TUICallDefine.MediaType mediaType, View clicked) {
        view.joinedRoom = roomId;
        view.joinedMediaType = mediaType;
        view.setVisibility(View.GONE);
    }
}

// Stand-in for the audio/video call kit (not served): it keeps the call it is asked to start and
// makes none, so that the chat screen's call code runs.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

/** Starts one-to-one calls; this stand-in only keeps the last call asked for. */
public final class TUICallKit {
    private static final TUICallKit INSTANCE = new TUICallKit();

    /** The user and the media type of the last call started. */
    public String calleeId;
    public TUICallDefine.MediaType mediaType;

    public static TUICallKit createInstance(Context context) {
        return INSTANCE;
    }

    public void call(String userId, TUICallDefine.MediaType mediaType) {
        this.calleeId = userId;
        this.mediaType = mediaType;
    }
}

// Stand-in for the Tencent call engine's definitions (the call service is not served): the media type of a call.
package com.tencent.cloud.tuikit.engine.call;

public final class TUICallDefine {
    private TUICallDefine() {
    }

    public enum MediaType {
        Unknown,
        Audio,
        Video
    }
}

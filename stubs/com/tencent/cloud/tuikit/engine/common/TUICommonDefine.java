// Stand-in for the Tencent engine's common definitions (the call service is not served): a call room id.
package com.tencent.cloud.tuikit.engine.common;

public final class TUICommonDefine {
    private TUICommonDefine() {
    }

    public static final class RoomId {
    }
}

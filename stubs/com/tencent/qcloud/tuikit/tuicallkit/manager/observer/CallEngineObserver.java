// Stand-in for the Tencent call kit's CallEngineObserver (unserved library; the call service is not
// rebuilt): follows the call engine; a() drops the current call state.
package com.tencent.qcloud.tuikit.tuicallkit.manager.observer;

public class CallEngineObserver {
    public boolean inCall;

    /** The call ended: the observer goes back to idle. */
    public static void a(CallEngineObserver observer) {
        observer.inCall = false;
    }
}

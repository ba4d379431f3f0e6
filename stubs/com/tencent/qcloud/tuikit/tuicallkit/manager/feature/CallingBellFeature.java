// Stand-in for the Tencent call kit's CallingBellFeature (unserved library; the call service is not
// rebuilt): the ringing of an incoming or outgoing call, as a state.
package com.tencent.qcloud.tuikit.tuicallkit.manager.feature;

public class CallingBellFeature {
    public boolean ringing;

    /** Stops the bell. */
    public static void b(CallingBellFeature feature) {
        feature.ringing = false;
    }
}

/*
 * A Runnable tagged with a kind. run only logs, and only for kind 11, so running any other kind
 * does nothing.
 */
package w4;

import android.util.Log;

/**
 * A small follow-up task: kind 11 runs after a server ID failed its checks, kind 28 marks a web
 * window that loads pages.
 */
public final class RequestCallback implements Runnable {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            // A debug log under the ServerIDManager tag.
            Log.d("ServerIDManager", "join failed, the server ID can be edited again");
        }
    }
}

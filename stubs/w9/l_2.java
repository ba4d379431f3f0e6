// Stand-in (ExoPlayer RTSP is not served) for a class of its RTSP client renamed by the shrinker:
// the keep-alive that re-sends OPTIONS while a session plays (a its handler, b whether it runs).
package w9;

import android.os.Handler;
import android.os.Looper;

public class l_2 implements Runnable {
    public final m_2 client;
    public final Handler a = new Handler(Looper.getMainLooper());
    public boolean b;

    public l_2(m_2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.g.u(client.h, client.k);
        a.postDelayed(this, 30000L);
    }
}

/*
 * Keeps the capture request options for a camera session and copies them into other option
 * holders. applyOptions reads the stored options under lock, the same monitor the other fields are
 * meant to be guarded by. The completer, cancelled and pendingUpdate flags track an options update
 * scheduled on the executor.
 */
package app.camera2;

import androidx.camera.camera2.internal.p_2;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.utils.executor.l_2;
import androidx.camera.core.impl.y0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Set;

import resource.ResourceHolder;

public final class CameraOptionsSession {

    public final Object lock = new Object();

    public final l_2 executor;

    public CallbackToFutureAdapter.Completer completer;

    public ResourceHolder options=new ResourceHolder(1);

    public boolean cancelled = false;

    public boolean pendingUpdate = false;

    public final p_2 camera;

    public CameraOptionsSession(p_2 camera, l_2 executor) {
        this.camera = camera;
        this.executor = executor;
    }

    /**
     * Copies every key in this session's options into the holder's target. With ALWAYS_OVERRIDE a
     * session value replaces any value the holder already has for the same key, and keys only in
     * the holder stay.
     */
    public final void applyOptions(ResourceHolder holder) {
        synchronized (lock) {
            final d1_2 source=(y0_2) options.target;
            final Config.OptionPriority priority=Config.OptionPriority.ALWAYS_OVERRIDE;
            for ( final androidx.camera.core.impl.c_2 key:(Set<androidx.camera.core.impl.c_2>) source.q()) {
                ((y0_2) holder.target).e(key,priority,source.p(key));
            }
        }
    }
}

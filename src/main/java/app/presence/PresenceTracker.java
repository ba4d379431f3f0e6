/*
 * Keeps a foreground flag and reconnects to the IM server when asked. Callers set foreground
 * themselves, and sync neither reads nor changes it.
 */
package app.presence;

import android.text.TextUtils;

import com.chat.base.config.MediaUrlHelper;
import com.chat.base.racing.models.BootInfo;
import com.lorvevan.wukongim.WKIM;

/**
 * Whether the app is in the foreground, and the IM connection brought back when it returns.
 */
public final class PresenceTracker {
    public boolean foreground;

    /** Connects to the IM server at the saved boot info's TCP address again. */
    public void sync() {
        BootInfo bootInfo = MediaUrlHelper.getBootInfo();
        // With no boot info or an empty TCP address there is nothing to connect to, so connection
        // is never called in that case.
        if (bootInfo != null && !TextUtils.isEmpty(bootInfo.getTcpAddress())) {
            WKIM.getInstance().getConnectionManager().connection(bootInfo.getTcpAddress());
        }
    }
}

/*
 * Single method, so a lambda can take the resulting BootInfo.
 */
package boot;

import com.chat.base.racing.models.BootInfo;

/**
 * Receives the result of resolving a server ID, on the main thread.
 */
public interface BootCallback {
    void onBootInfo(BootInfo bootInfo);
}

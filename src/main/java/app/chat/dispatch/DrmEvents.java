package app.chat.dispatch;

/**
 * Passes DRM session events on to their listeners.
 */
public class DrmEvents {
}

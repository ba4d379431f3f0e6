/*
 * Plain public fields filled in by the caller. importance starts at 3; the strings, the sound and
 * the vibration pattern start null.
 */
package app.captcha;

import android.net.Uri;

/**
 * A notification channel's settings: id, name, description, importance, sound, vibration and
 * the group its notifications are bundled in.
 */
public final class ChannelConfig {
    public String id;
    public String name;
    public String description;
    public int importance = 3;
    public Uri sound;
    public long[] vibrationPattern;
    public String group;
}

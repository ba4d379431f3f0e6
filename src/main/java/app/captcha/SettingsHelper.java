/*
 * Writes a channel's integer setting to preferences; e.g. channel "abc" with type 2 is stored
 * under "abc_2_setting", and a later call overwrites the value.
 */
package app.captcha;

import com.chat.base.config.PreferencesHelper;

/**
 * Remembers a channel's setting value locally, keyed by channel id and type.
 */
public final class SettingsHelper {
    public static final SettingsHelper instance = new SettingsHelper();

    public void saveSetting(String channelId, byte channelType, int value) {
        PreferencesHelper.getInstance().putInt(channelId + "_" + channelType + "_setting", value);
    }
}

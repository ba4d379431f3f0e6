/*
 * Builds one shared MessageSettings when the class loads. It starts with empty rules, cache and
 * pending collections, plus the app config and endpoint read from MediaUrlHelper. initRules is not
 * called here.
 */
package app.chat.model;

import com.chat.base.config.MediaUrlHelper;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ChatSettingsHolder {
    public static final MessageSettings settings;

    static {
        MessageSettings handler = new MessageSettings();
        handler.rules = new HashMap();
        handler.cache = new HashMap();
        handler.pending = new ArrayList();
        handler.appConfig = MediaUrlHelper.getAppConfig();
        handler.endpoint = MediaUrlHelper.getEndpoint();
        settings = handler;
    }
}

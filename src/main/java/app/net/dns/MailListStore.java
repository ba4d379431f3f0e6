/*
 * Keeps, for each signed-in user, the phone contacts already uploaded, as one JSON array in the
 * preferences. saveMailList reads the whole stored list, appends to it and writes it all back.
 */
package app.net.dns;

import com.alibaba.fastjson.JSON;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.config.PreferencesHelper;
import com.chat.uikit.enity.MailListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone contacts already uploaded, kept per user in the settings as JSON.
 */
public final class MailListStore {
    private MailListStore() {
    }

    private static String key() {
        // Adding the uid to the key keeps each account's list separate, for example
        // "42_mail_list".
        return MediaUrlHelper.getUid() + "_mail_list";
    }

    public static ArrayList<MailListEntity> getMailList() {
        String json = PreferencesHelper.getInstance().getString(key());
        ArrayList<MailListEntity> list = new ArrayList<>();
        // No stored value, or an empty one, gives an empty list rather than null.
        if (json != null && !json.isEmpty()) {
            list.addAll(JSON.parseArray(json, MailListEntity.class));
        }
        return list;
    }

    /** Adds entries to those stored. */
    public static void saveMailList(List<MailListEntity> entries) {
        // Entries are appended without any duplicate check, so saving the same contact twice
        // stores it twice.
        ArrayList<MailListEntity> all = getMailList();
        all.addAll(entries);
        PreferencesHelper.getInstance().saveString(key(), JSON.toJSONString(all));
    }
}

/*
 * Turns server commands into calls on the other managers, chosen by a command string, with the
 * channel id and type taken from the parameters. Friend requests are written straight into the app
 * database, and the contacts screen is then notified. The RSA key is kept in the app's private
 * "wk_im" preferences so that it survives restarts.
 */
package com.lorvevan.wukongim.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.lorvevan.wukongim.WKIM;

import database.AppDatabase;
import messaging.MessageSender;

import org.json.JSONObject;

/**
 * Commands from the server (refresh a channel, its members or avatar, resync conversations, a
 * friend request), and the server's RSA public key kept for the next start.
 */
public class CMDManager extends BaseManager {

    private static SharedPreferences prefs() {
        // Looked up on every call; Android hands back the same preferences object for the same
        // name.
        return WKIM.getInstance().getContext().getSharedPreferences("wk_im", Context.MODE_PRIVATE);
    }

    public String getRSAPublicKey() {
        return prefs().getString("rsa_public_key", "");
    }

    public void setRSAPublicKey(String key) {
        // apply writes to disk in the background, and a read made right afterwards already sees
        // the new key in memory.
        prefs().edit().putString("rsa_public_key", key).apply();
    }

    /** Acts on one command that arrived over the connection. */
    public void handleCMD(String cmd, JSONObject param) {
        String channelId = param.optString("channel_id");
        // A missing channel_type counts as 1, and optString turns a missing channel_id into an
        // empty string.
        byte channelType = (byte) param.optInt("channel_type", 1);
        WKIM im = WKIM.getInstance();
        switch (cmd) {
            case "channelUpdate" -> im.getChannelManager().fetchChannelInfo(channelId, channelType);
            case "memberUpdate" -> im.getChannelMembersManager().syncMembers(channelId, channelType);
            case "avatarUpdate" -> im.getChannelManager().refreshAvatar(channelId, channelType);
            // The result is dropped; ConversationManager's own refresh listeners report the stored
            // change.
            case "syncConversation" -> im.getConversationManager().syncConversations(syncChat -> { });
            case "friendRequest" -> saveFriendRequest(param);
            // Unknown commands are ignored.
            default -> { }
        }
    }

    /** Keeps a friend request in the new-friends table (one row per applicant) and refreshes the contacts header. */
    private static void saveFriendRequest(JSONObject param) {
        SQLiteDatabase db = AppDatabase.INSTANCE.getDb();
        ContentValues values = new ContentValues();
        values.put("apply_uid", param.optString("apply_uid"));
        values.put("apply_name", param.optString("apply_name"));
        values.put("token", param.optString("token"));
        values.put("remark", param.optString("remark"));
        values.put("status", 0);
        values.put("created_at", param.optString("created_at"));
        // The row is updated first and inserted only when no row matched, so a repeat request from
        // the same applicant overwrites its row and sets status back to 0 instead of adding a
        // second row.
        if (db.update("apply_tab", values, "apply_uid=?", new String[]{param.optString("apply_uid")}) == 0) {
            db.insert("apply_tab", null, values);
        }
        // The notice goes out on the main thread, after the row is written.
        runOnMainThread(() -> MessageSender.instance.send(null, "contacts_refresh_header"));
    }
}

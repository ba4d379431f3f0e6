/*
 * Static access to the logged-in session, read from PreferencesHelper on each call. User info,
 * boot info and user limits are stored as fastjson strings under fixed keys and parsed back by
 * read. apiBaseUrl comes from the saved boot info and underlies the API, avatar and relative media
 * URLs; the token and uid come from the user info. The static fields are set when the class loads,
 * so AppContext must already hold a context by then. config is refreshed by saveUserLimitInfo and
 * clear, while webBaseUrl keeps the value it had at load.
 */
package com.chat.base.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.UserLimitInfo;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.racing.models.BootInfo;

import java.io.File;
import java.util.UUID;

import app.chat.model.ChatSettingsHolder;
import app.chat.model.MessageSettings;
import core.AppContext;

/**
 * The logged-in session kept in settings: user info, the resolved server (boot info), the user's
 * limits and the app config, plus the URLs and folders built from them.
 */
public final class MediaUrlHelper {
    private static final String USER_INFO = "wk_user_info";
    private static final String BOOT_INFO = "wk_boot_info";
    private static final String USER_LIMIT_INFO = "wk_user_limit_info";

    /** Base address of the server's web pages: the API address handed to "initBaseUrl". */
    public static String webBaseUrl = apiBaseUrl();
    /** The last saved user limits. */
    public static UserLimitInfo config = getUserLimitInfo();
    /**
     * The cache subfolders are created when the class loads. Each path ends in the separator, so a
     * file name can be appended directly.
     */
    public static final String avatarCacheDir = dir("avatar");
    public static final String imageDir = dir("image");

    private MediaUrlHelper() {
    }

    private static PreferencesHelper prefs() {
        return PreferencesHelper.getInstance();
    }

    private static String dir(String name) {
        Context context = AppContext.instance.getContext();
        File file = new File(context.getCacheDir(), name);
        // mkdirs returns false when the folder already exists. The result is ignored and the path
        // is returned either way.
        file.mkdirs();
        return file.getAbsolutePath() + File.separator;
    }

    private static <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key);
        // A key never written reads as "" and gives null without parsing.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, type);
    }

    public static UserInfoEntity getUserInfo() {
        UserInfoEntity info = read(USER_INFO, UserInfoEntity.class);
        // Never null: before login callers get an empty entity.
        return info == null ? new UserInfoEntity() : info;
    }

    public static void saveUserInfo(UserInfoEntity info) {
        prefs().saveString(USER_INFO, JSON.toJSONString(info));
    }

    public static String getUid() {
        String uid = getUserInfo().uid;
        // Falls back to "" so callers can build keys and paths without a null check.
        return uid == null ? "" : uid;
    }

    public static String getLoginUid() {
        return getUid();
    }

    /** Per-user settings keys start with the user's uid. */
    public static String getKeyPrefix() {
        return getUid();
    }

    public static String getToken() {
        String token = getUserInfo().token;
        return token == null ? "" : token;
    }

    public static String getLoginToken() {
        return getToken();
    }

    /** Logging out: the user's session is forgotten, the resolved server is kept. */
    public static void clear() {
        prefs().remove(USER_INFO);
        prefs().remove(USER_LIMIT_INFO);
        // config is read again after the removal, so it becomes an empty UserLimitInfo instead of
        // keeping the logged-out user's limits.
        config = getUserLimitInfo();
    }

    public static BootInfo getBootInfo() {
        return read(BOOT_INFO, BootInfo.class);
    }

    public static void saveBootInfo(BootInfo bootInfo) {
        prefs().saveString(BOOT_INFO, JSON.toJSONString(bootInfo));
    }

    /** The API base address of the saved server, ending in "/", or "" before one is resolved. */
    public static String apiBaseUrl() {
        BootInfo bootInfo = getBootInfo();
        // Trace: an address ending in "v1" becomes "v1/", and one already ending in "/" is
        // returned unchanged.
        if (bootInfo == null || TextUtils.isEmpty(bootInfo.getApiUrl())) {
            return "";
        }
        String url = bootInfo.getApiUrl();
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getEndpoint() {
        return apiBaseUrl();
    }

    public static UserLimitInfo getUserLimitInfo() {
        UserLimitInfo info = read(USER_LIMIT_INFO, UserLimitInfo.class);
        return info == null ? new UserLimitInfo() : info;
    }

    public static UserLimitInfo readUserLimitInfo() {
        return getUserLimitInfo();
    }

    public static void saveUserLimitInfo(UserLimitInfo info) {
        prefs().saveString(USER_LIMIT_INFO, JSON.toJSONString(info));
        // The in-memory copy is replaced along with the saved one, so readers of config see the
        // new limits at once.
        config = info;
    }

    /** The app config last synced from the server, or an empty one before the first sync. */
    public static WKAPPConfig getAppConfig() {
        MessageSettings settings = ChatSettingsHolder.settings;
        // This reads the settings holder filled by a sync, not preferences. Until that sync, each
        // call makes a new WKAPPConfig.
        if (settings != null && settings.appConfig != null) {
            return settings.appConfig;
        }
        return new WKAPPConfig();
    }

    /** A relative path is shown from the API server; a full URL or a local path stays as is. */
    public static String getShowUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Trace: "avatar/1.png" becomes the API base plus "avatar/1.png". "/sdcard/a.jpg",
        // anything starting with "file:" and anything starting with "http" (which also matches
        // "https") are returned as they are. Before a server is resolved the base is "", so a
        // relative path comes back unchanged.
        if (url.startsWith("http") || url.startsWith("/") || url.startsWith("file:")) {
            return url;
        }
        return apiBaseUrl() + url;
    }

    public static String resolve(String url) {
        return getShowUrl(url);
    }

    public static String resolveUrl(String url) {
        return getShowUrl(url);
    }

    /** Channel type 2 is a group, every other type a user. */
    public static String getAvatarUrl(String channelId, byte channelType) {
        // Trace: channel "abc" of type 2 gives the base plus "groups/abc/avatar"; type 1 gives the
        // base plus "users/abc/avatar".
        return apiBaseUrl() + (channelType == 2 ? "groups/" : "users/") + channelId + "/avatar";
    }

    /** A random id made once per installation. */
    public static String getDeviceId() {
        String id = prefs().getString("wk_device_id");
        if (TextUtils.isEmpty(id)) {
            // 32 hex characters, the random UUID without its dashes. It is saved at once, so later
            // calls return the same id until the app's data is cleared.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs().saveString("wk_device_id", id);
        }
        return id;
    }

    public static String getDeviceUuid() {
        return getDeviceId();
    }

    /** The user name for registering without a phone: the company code and this device's id. */
    public static String buildUsername(String areaCode) {
        // A null area code counts as empty, so the name is then just the device id.
        return (areaCode == null ? "" : areaCode) + getDeviceId();
    }

    /** Remembers the last user name that logged in to the given server. */
    public static void saveUsername(String serverKey, String username) {
        prefs().saveString("wk_username_" + serverKey, username);
    }

    public static String getPayPwd() {
        // Trace: for uid "u1" the key is "u1_wk_pay_pwd". Before login the uid is "", so the key
        // is "_wk_pay_pwd".
        return prefs().getString(getKeyPrefix() + "_wk_pay_pwd");
    }

    public static void setKeyboardHeight(int height) {
        prefs().putInt("wk_keyboard_height", height);
    }

    /** Folder name for the user's downloads and caches. */
    public static String getUserDirName() {
        // Before login the uid is "", so the name is just "wk_".
        return "wk_" + getUid();
    }
}

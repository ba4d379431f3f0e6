// Stand-in for the app's servers: the common API (ApiService: app config, banners, version check,
// channel info) and the user limits (UserApi users/limit).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * Answers from the state: the app config's fields (WKAPPConfig), the banners, the newest Android
 * version when it is newer than the caller's, a user's or group's channel info (WKChannel) with the
 * caller's own settings of it (top, mute), a channel's call (WKChannelState), and the caller's
 * limits with the wallet balance in hundredths (UserLimitInfo).
 */
final class ConfigRoutes implements Router.Routes {

    @Override
    public void install(StandInServer server) {
        State state = server.state;
        Router router = server.router;
        router.api("GET", "common/appconfig", call -> {
            synchronized (state) {
                return new JSONObject(state.appConfig);
            }
        });
        router.api("GET", "common/banner", call -> {
            synchronized (state) {
                return new ArrayList<>(state.banners);
            }
        });
        router.api("GET", "common/appversion/android/{version}", call -> {
            synchronized (state) {
                String newest = state.androidVersion.getString("app_version");
                if (newest == null || compareVersions(newest, call.path("version")) <= 0) {
                    return new JSONObject();
                }
                return new JSONObject(state.androidVersion);
            }
        });
        router.api("GET", "channels/{channel_id}/{channel_type}", call -> {
            State.Account account = call.account();
            byte type = Byte.parseByte(call.path("channel_type"));
            JSONObject channel = channel(state, call.path("channel_id"), type);
            // A user channel is followed while the two are friends.
            channel.put("follow", type == 1 && state.friendsOf(account.uid).containsKey(call.path("channel_id")) ? 1 : 0);
            channel.putAll(state.channelSetting(account.uid, call.path("channel_id"), type));
            return channel;
        });
        router.api("GET", "channel/state", call -> {
            State.Account account = call.account();
            String key = State.channelKey(account.uid, call.query("channel_id"), Byte.parseByte(call.query("channel_type")));
            JSONObject callInfo = new JSONObject(true);
            synchronized (state) {
                callInfo.put("calling_participants", new ArrayList<>(state.calls.getOrDefault(key, new ArrayList<>())));
            }
            JSONObject answer = new JSONObject(true);
            answer.put("call_info", callInfo);
            return answer;
        });
        router.api("GET", "users/limit", call -> {
            State.Account account = call.account();
            synchronized (state) {
                JSONObject info = new JSONObject(true);
                info.put("limit", new JSONObject(account.limit));
                info.put("account_count", account.balance);
                info.put("password_new_set", account.payPasswordSet);
                return info;
            }
        });
    }

    /** Compares dotted version numbers part by part ("1.10" is newer than "1.9"). */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int x = i < left.length ? number(left[i]) : 0;
            int y = i < right.length ? number(right[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static JSONObject channel(State state, String channelId, byte channelType) {
        synchronized (state) {
            JSONObject channel = new JSONObject(true);
            channel.put("channelID", channelId);
            channel.put("channelType", channelType);
            channel.put("status", 1);
            if (channelType == 1 && state.accounts.containsKey(channelId)) {
                State.Account account = state.accounts.get(channelId);
                channel.put("channelName", account.name);
                channel.put("username", account.phone);
                channel.put("avatar", account.avatar);
            } else if (channelType == 2 && state.groups.containsKey(channelId)) {
                // The group-wide switches and the notice travel with the member count.
                State.Group group = state.groups.get(channelId);
                channel.put("channelName", group.name);
                JSONObject extra = new JSONObject();
                extra.putAll(group.settings);
                extra.put("member_count", group.members.size());
                extra.put("notice", group.notice);
                channel.put("remoteExtraMap", extra);
            } else {
                throw new Router.Failure(404, "no such channel");
            }
            return channel;
        }
    }
}

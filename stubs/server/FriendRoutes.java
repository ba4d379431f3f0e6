// Stand-in for the app's servers: friends (FriendService: requests, accepting, sync), the user search,
// the uploaded phone contacts and the friends' online state (the friend parts of UserApi).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A search hands out a vercode for the user found; a friend request must carry it, go to another
 * user who is no friend yet, and have a remark of at most 20 characters. The request is kept and
 * pushed to the recipient as a "friendRequest" command; accepting it (by its token, only by its
 * recipient) makes both friends with a new version, which friend/sync hands out, as it does a
 * remark the user gives a friend (only a friend). A user is online
 * while connected to the IM server.
 */
final class FriendRoutes implements Router.Routes {

    @Override
    public void install(StandInServer server) {
        State state = server.state;
        Router router = server.router;
        router.api("GET", "user/search", call -> {
            State.Account account = call.account();
            String keyword = call.query("keyword");
            JSONObject result = new JSONObject(true);
            synchronized (state) {
                State.Account found = state.accounts.containsKey(keyword) ? state.accounts.get(keyword) : state.accountByPhone(keyword);
                if (found != null) {
                    JSONObject data = user(found);
                    data.put("vercode", state.vercode(found.uid));
                    result.put("data", data);
                    result.put("showApply", !found.uid.equals(account.uid) && !state.friendsOf(account.uid).containsKey(found.uid));
                }
            }
            return result;
        });
        router.api("POST", "friend/apply", call -> {
            State.Account account = call.account();
            JSONObject body = call.json();
            String remark = body.getString("remark") == null ? "" : body.getString("remark");
            JSONObject param = new JSONObject(true);
            String toUid = body.getString("to_uid");
            synchronized (state) {
                if (!state.accounts.containsKey(toUid) || toUid.equals(account.uid)) {
                    throw new Router.Failure(400, "no such user");
                }
                if (!toUid.equals(state.vercodes.get(body.getString("vercode")))) {
                    throw new Router.Failure(400, "invalid vercode");
                }
                if (state.friendsOf(account.uid).containsKey(toUid)) {
                    throw new Router.Failure(400, "already friends");
                }
                if (remark.length() > 20) {
                    throw new Router.Failure(400, "remark too long");
                }
                State.FriendApply apply = new State.FriendApply();
                apply.token = "fa" + state.next();
                apply.fromUid = account.uid;
                apply.toUid = toUid;
                apply.remark = remark;
                state.friendApplies.add(apply);
                param.put("apply_uid", account.uid);
                param.put("apply_name", account.name);
                param.put("token", apply.token);
                param.put("remark", remark);
                param.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            }
            im().command(toUid, "friendRequest", param);
            return Router.ok();
        });
        router.api("POST", "friend/sure", call -> {
            State.Account account = call.account();
            String token = call.json().getString("token");
            synchronized (state) {
                for (State.FriendApply apply : state.friendApplies) {
                    if (apply.token.equals(token) && apply.toUid.equals(account.uid)) {
                        state.friendApplies.remove(apply);
                        state.makeFriends(apply.fromUid, apply.toUid);
                        return Router.ok();
                    }
                }
            }
            throw new Router.Failure(404, "no such friend request");
        });
        router.api("GET", "friend/sync", call -> {
            State.Account account = call.account();
            long version = Long.parseLong(call.query("version"));
            List<JSONObject> rows = new ArrayList<>();
            synchronized (state) {
                for (Map.Entry<String, Long> friend : state.friendsOf(account.uid).entrySet()) {
                    if (friend.getValue() > version && rows.size() < Integer.parseInt(call.query("limit"))) {
                        JSONObject row = user(state.accounts.get(friend.getKey()));
                        row.put("follow", 1);
                        row.put("status", 1);
                        row.put("online", im().online(friend.getKey()) ? 1 : 0);
                        row.put("last_offline", state.accounts.get(friend.getKey()).lastOffline);
                        row.put("remark", state.remarksOf(account.uid).get(friend.getKey()));
                        row.put("version", friend.getValue());
                        rows.add(row);
                    }
                }
            }
            return rows;
        });
        router.api("PUT", "friend/remark", call -> {
            State.Account account = call.account();
            JSONObject body = call.json();
            synchronized (state) {
                if (!state.friendsOf(account.uid).containsKey(body.getString("uid"))) {
                    throw new Router.Failure(404, "no such friend");
                }
                state.remarksOf(account.uid).put(body.getString("uid"), body.getString("remark"));
                state.friendsOf(account.uid).put(body.getString("uid"), state.next());
            }
            return Router.ok();
        });
        router.api("GET", "user/online", call -> {
            State.Account account = call.account();
            JSONObject pc = new JSONObject(true);
            pc.put("online", account.pcOnline ? 1 : 0);
            JSONArray friends = new JSONArray();
            synchronized (state) {
                for (String uid : state.friendsOf(account.uid).keySet()) {
                    JSONObject friend = new JSONObject(true);
                    friend.put("uid", uid);
                    friend.put("online", im().online(uid) ? 1 : 0);
                    friend.put("last_offline", state.accounts.get(uid).lastOffline);
                    friends.add(friend);
                }
            }
            JSONObject result = new JSONObject(true);
            result.put("pc", pc);
            result.put("friends", friends);
            return result;
        });
        router.api("POST", "user/maillist", call -> {
            State.Account account = call.account();
            JSONArray contacts = JSON.parseArray(call.text());
            synchronized (state) {
                List<JSONObject> own = state.mailLists.computeIfAbsent(account.uid, key -> new ArrayList<>());
                for (int i = 0; i < contacts.size(); i++) {
                    own.add(contacts.getJSONObject(i));
                }
            }
            return Router.ok();
        });
        // The uploaded contacts; a number that belongs to a user gets that user's uid and a vercode.
        router.api("GET", "user/maillist", call -> {
            State.Account account = call.account();
            List<JSONObject> rows = new ArrayList<>();
            synchronized (state) {
                for (JSONObject contact : state.mailLists.getOrDefault(account.uid, new ArrayList<>())) {
                    JSONObject row = new JSONObject(contact);
                    State.Account user = state.accountByPhone(contact.getString("phone"));
                    if (user != null && !user.uid.equals(account.uid)) {
                        row.put("uid", user.uid);
                        row.put("vercode", state.vercode(user.uid));
                    }
                    rows.add(row);
                }
            }
            return rows;
        });
    }

    private static JSONObject user(State.Account account) {
        JSONObject row = new JSONObject(true);
        row.put("uid", account.uid);
        row.put("name", account.name);
        return row;
    }

    private static ImRoutes im() {
        for (Router.Routes routes : StandInServer.ROUTES) {
            if (routes instanceof ImRoutes) {
                return (ImRoutes) routes;
            }
        }
        throw new IllegalStateException("no IM routes");
    }
}

// Stand-in for the app's servers: the group calls of GroupApi, answered from the groups the state keeps.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Groups with their members (role 1 owner, 2 manager, 0 member), name, notice, the group-wide
 * switches, each user's own settings of the group (mute, top, remark) and the members' invitations
 * waiting for a manager's confirmation.
 * Only the owner and managers may rename, change the notice or the group-wide switches, and remove
 * members (never the owner); a name may not be empty; only members see a group. Removed members stay
 * in the member sync with is_deleted 1, so the app drops them.
 */
final class GroupRoutes implements Router.Routes {
    /** The keys of updateSetting that every member sets for themselves only. */
    private static final List<String> OWN_SETTINGS = List.of("mute", "top", "save", "show_nick", "remark");

    @Override
    public void install(StandInServer server) {
        State state = server.state;
        Router router = server.router;
        router.api("POST", "group/create", call -> {
            State.Account account = call.account();
            List<String> uids = call.json().getJSONArray("members").toJavaList(String.class);
            synchronized (state) {
                StringBuilder name = new StringBuilder(account.name);
                for (String uid : uids) {
                    name.append("、").append(state.accounts.get(uid).name);
                }
                State.Group group = state.groups.get(state.addGroup(name.toString(), account.uid, uids));
                return entity(state, group, account.uid);
            }
        });
        router.api("GET", "group/my", call -> {
            State.Account account = call.account();
            JSONArray groups = new JSONArray();
            synchronized (state) {
                for (State.Group group : state.groups.values()) {
                    if (group.members.contains(account.uid)) {
                        groups.add(entity(state, group, account.uid));
                    }
                }
            }
            return groups;
        });
        router.api("GET", "groups/{group_no}/members", call -> {
            String keyword = call.query("keyword") == null ? "" : call.query("keyword");
            int page = Integer.parseInt(call.query("page"));
            int limit = Integer.parseInt(call.query("limit"));
            synchronized (state) {
                State.Group group = member(state, call, "group_no");
                List<JSONObject> found = new ArrayList<>();
                for (String uid : group.members) {
                    JSONObject row = row(state, group, uid);
                    if (row.getString("name").contains(keyword)) {
                        found.add(row);
                    }
                }
                return found.subList(Math.min(found.size(), (page - 1) * limit), Math.min(found.size(), page * limit));
            }
        });
        router.api("GET", "groups/{groupNo}/membersync", call -> {
            long version = Long.parseLong(call.query("version"));
            synchronized (state) {
                State.Group group = member(state, call, "groupNo");
                for (String uid : group.members) {
                    row(state, group, uid);
                }
                List<JSONObject> newer = new ArrayList<>();
                for (JSONObject row : group.rows.values()) {
                    if (row.getLongValue("version") > version) {
                        newer.add(row);
                    }
                }
                newer.sort(Comparator.comparingLong(row -> row.getLongValue("version")));
                return newer.subList(0, Math.min(newer.size(), Integer.parseInt(call.query("limit"))));
            }
        });
        router.api("PUT", "groups/{groupNo}", call -> {
            JSONObject body = call.json();
            synchronized (state) {
                State.Group group = manager(state, call);
                if (body.containsKey("name")) {
                    if (body.getString("name").trim().isEmpty()) {
                        throw new Router.Failure(400, "group name is empty");
                    }
                    group.name = body.getString("name");
                }
                if (body.containsKey("notice")) {
                    group.notice = body.getString("notice");
                }
                push(group.members, group.groupNo, "channelUpdate");
            }
            return Router.ok();
        });
        router.api("PUT", "groups/{groupNo}/setting", call -> {
            JSONObject body = call.json();
            synchronized (state) {
                State.Group group = member(state, call, "groupNo");
                for (String key : body.keySet()) {
                    if (OWN_SETTINGS.contains(key)) {
                        state.channelSetting(call.account().uid, group.groupNo, (byte) 2).put(key, body.get(key));
                    } else {
                        manager(state, call).settings.put(key, body.get(key));
                    }
                }
            }
            return Router.ok();
        });
        router.api("POST", "/v1/groups/{groupNo}/forbidden/{on}", call -> {
            synchronized (state) {
                manager(state, call).settings.put("forbidden", Integer.parseInt(call.path("on")));
            }
            return Router.ok();
        });
        router.api("POST", "groups/{groupNo}/members", call -> {
            List<String> uids = call.json().getJSONArray("members").toJavaList(String.class);
            synchronized (state) {
                State.Group group = member(state, call, "groupNo");
                requireAccounts(state, uids);
                for (String uid : uids) {
                    if (!group.members.contains(uid)) {
                        group.members.add(uid);
                    }
                    JSONObject row = row(state, group, uid);
                    row.put("is_deleted", 0);
                    row.put("invite_uid", call.account().uid);
                    row.put("version", state.next());
                }
                push(group.members, group.groupNo, "memberUpdate");
            }
            return Router.ok();
        });
        router.api("POST", "groups/{groupNo}/member/invite", call -> {
            List<String> uids = call.json().getJSONArray("members").toJavaList(String.class);
            synchronized (state) {
                State.Group group = member(state, call, "groupNo");
                requireAccounts(state, uids);
                group.invites.put("i" + state.next(), new ArrayList<>(uids));
            }
            return Router.ok();
        });
        router.api("DELETE", "groups/{groupNo}/members", call -> {
            List<String> uids = call.json().getJSONArray("members").toJavaList(String.class);
            synchronized (state) {
                State.Group group = manager(state, call);
                for (String uid : uids) {
                    if (uid.equals(group.owner)) {
                        throw new Router.Failure(400, "the owner cannot be removed");
                    }
                }
                for (String uid : uids) {
                    if (group.members.remove(uid)) {
                        JSONObject row = row(state, group, uid);
                        row.put("is_deleted", 1);
                        row.put("version", state.next());
                    }
                }
                push(group.members, group.groupNo, "memberUpdate");
                push(uids, group.groupNo, "memberUpdate");
            }
            return Router.ok();
        });
        router.api("GET", "groups/{groupNo}/qrcode", call -> {
            JSONObject data = new JSONObject(true);
            synchronized (state) {
                data.put("group_no", member(state, call, "groupNo").groupNo);
            }
            JSONObject qr = new JSONObject(true);
            qr.put("qrcode", Router.API + "qrcode/" + state.addQrCode("group", data));
            qr.put("day", 7);
            qr.put("expire", "7天内有效");
            return qr;
        });
    }

    /** Tells the users over their IM connections that the group (channelUpdate) or its members (memberUpdate) changed. */
    private static void push(List<String> uids, String groupNo, String cmd) {
        JSONObject param = new JSONObject(true);
        param.put("channel_id", groupNo);
        param.put("channel_type", 2);
        for (Router.Routes routes : StandInServer.ROUTES) {
            if (routes instanceof ImRoutes) {
                for (String uid : uids) {
                    ((ImRoutes) routes).command(uid, cmd, param);
                }
            }
        }
    }

    /** Fails with 404 unless every uid is an account. */
    private static void requireAccounts(State state, List<String> uids) {
        for (String uid : uids) {
            if (!state.accounts.containsKey(uid)) {
                throw new Router.Failure(404, "no such user");
            }
        }
    }

    /** The group of the path parameter, for one of its members; refused otherwise. */
    private static State.Group member(State state, Call call, String param) {
        State.Group group = state.groups.get(call.path(param));
        if (group == null) {
            throw new Router.Failure(404, "no such group");
        }
        if (!group.members.contains(call.account().uid)) {
            throw new Router.Failure(403, "not a member of this group");
        }
        return group;
    }

    /** The group of the path's groupNo, for its owner or a manager; refused otherwise. */
    private static State.Group manager(State state, Call call) {
        State.Group group = member(state, call, "groupNo");
        if (row(state, group, call.account().uid).getIntValue("role") == 0) {
            throw new Router.Failure(403, "only the owner or a manager may do this");
        }
        return group;
    }

    /** A member's row, made on first use: role 1 for the owner, else 0. */
    private static JSONObject row(State state, State.Group group, String uid) {
        return group.rows.computeIfAbsent(uid, key -> {
            JSONObject row = new JSONObject(true);
            row.put("uid", uid);
            row.put("group_no", group.groupNo);
            row.put("name", state.accounts.containsKey(uid) ? state.accounts.get(uid).name : uid);
            row.put("role", uid.equals(group.owner) ? 1 : 0);
            row.put("is_deleted", 0);
            row.put("version", state.next());
            return row;
        });
    }

    private static JSONObject entity(State state, State.Group group, String uid) {
        JSONObject entity = new JSONObject(true);
        entity.put("group_no", group.groupNo);
        entity.put("name", group.name);
        entity.put("notice", group.notice);
        entity.put("member_count", group.members.size());
        entity.put("forbidden", group.settings.getIntValue("forbidden"));
        JSONObject own = state.channelSetting(uid, group.groupNo, (byte) 2);
        entity.put("mute", own.getIntValue("mute"));
        entity.put("top", own.getIntValue("top"));
        entity.put("save", own.getIntValue("save"));
        entity.put("version", state.next());
        return entity;
    }
}

// Stand-in for the app's servers: the wallet and red-envelope API (RedEnvelopService), answered from the
// balances, bills and envelopes kept in the state.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Setting the payment password (refused for a wrong login password or two passwords that differ),
 * the caller's account (balance in hundredths, whether a payment password is set), bills 20 a page
 * newest first, sending an envelope (refused for a wrong payment password, a short balance, an
 * amount below one hundredth a part, a count above the group's members or 200; the balance goes
 * down and the envelope message goes into the chat), an envelope's detail, claiming a part of it
 * (the balance goes up), and the received and sent envelopes.
 */
final class WalletRoutes implements Router.Routes {

    @Override
    public void install(StandInServer server) {
        State state = server.state;
        Router router = server.router;
        router.api("POST", "wallet/pay_password", call -> {
            State.Account account = call.account();
            JSONObject params = call.json();
            String payPassword = params.getString("pay_password");
            synchronized (state) {
                if (!account.password.equals(params.getString("login_password"))) {
                    throw new Router.Failure(400, "登录密码错误");
                }
                if (payPassword == null || !payPassword.matches("\\d{6}")
                        || !payPassword.equals(params.getString("pay_password_confirmation"))) {
                    throw new Router.Failure(400, "支付密码须为两次相同的6位数字");
                }
                account.payPassword = payPassword;
                account.payPasswordSet = true;
            }
            return Router.ok();
        });
        router.api("GET", "wallet/account", call -> wallet(state, call.account()));
        router.api("GET", "wallet/bills", call -> {
            State.Account account = call.account();
            synchronized (state) {
                List<JSONObject> bills = new ArrayList<>(account.bills);
                Collections.reverse(bills);
                return page(call, bills);
            }
        });
        router.api("GET", "wallet/bills/{reference_id}", call -> detail(state, call.account(), call.path("reference_id")));
        router.api("POST", "redpacket/send", call -> {
            State.Account account = call.account();
            JSONObject params = call.json();
            String channelId = params.getString("channel_id");
            byte channelType = params.getByteValue("channel_type");
            String type = params.getString("type");
            long amount = params.getLongValue("amount");
            int count = params.getIntValue("count");
            State.Message message;
            synchronized (state) {
                List<String> viewers = state.viewers(State.channelKey(account.uid, channelId, channelType), channelType);
                if (!viewers.contains(account.uid)) {
                    throw new Router.Failure(403, "not in this chat");
                }
                if (!account.payPasswordSet) {
                    throw new Router.Failure(400, "请先设置支付密码");
                }
                if (!account.payPassword.equals(params.getString("pay_password"))) {
                    throw new Router.Failure(400, "支付密码错误");
                }
                int cap = channelType == 1 ? 1 : Math.min(200, viewers.size());
                if (count < 1 || count > cap || amount < count
                        || !List.of("SINGLE", "EQUAL_SPLIT", "LUCKY_SPLIT").contains(type)
                        || "EQUAL_SPLIT".equals(type) && amount % count != 0) {
                    throw new Router.Failure(400, "红包金额或个数无效");
                }
                if (account.balance < amount) {
                    throw new Router.Failure(400, "余额不足");
                }
                State.Envelope envelope = new State.Envelope();
                envelope.packetNo = "p" + state.next();
                envelope.type = type;
                envelope.sender = account.uid;
                envelope.channelId = channelId;
                envelope.channelType = channelType;
                envelope.total = amount;
                envelope.num = count;
                envelope.remark = params.getString("remark");
                envelope.created = System.currentTimeMillis() / 1000;
                state.envelopes.put(envelope.packetNo, envelope);
                account.balance -= amount;
                account.bills.add(bill(envelope.packetNo, "发红包", -amount));
                JSONObject payload = new JSONObject(true);
                payload.put("type", 19);
                payload.put("packet_no", envelope.packetNo);
                payload.put("packet_type", type);
                payload.put("remark", envelope.remark);
                payload.put("status", "ONGOING");
                payload.put("channel_type", channelType);
                message = state.storeMessage(account.uid, channelId, channelType, null, payload);
            }
            for (Router.Routes routes : StandInServer.ROUTES) {
                if (routes instanceof ImRoutes) {
                    ((ImRoutes) routes).deliver(state, message, null);
                }
            }
            JSONObject result = new JSONObject(true);
            result.put("packet_no", message.payload.getString("packet_no"));
            return result;
        });
        router.api("POST", "redpacket/{packet_no}/claim", call -> {
            State.Account account = call.account();
            synchronized (state) {
                State.Envelope envelope = envelope(state, account, call.path("packet_no"));
                if (envelope.claims.containsKey(account.uid)) {
                    throw new Router.Failure(400, "已领取过该红包");
                }
                if (envelope.claims.size() >= envelope.num) {
                    throw new Router.Failure(400, "红包已领完");
                }
                if (envelope.channelType == 1 && envelope.sender.equals(account.uid)) {
                    throw new Router.Failure(400, "不能领取自己发的红包");
                }
                long left = envelope.total;
                for (long part : envelope.claims.values()) {
                    left -= part;
                }
                int partsLeft = envelope.num - envelope.claims.size();
                long amount = left;
                if ("EQUAL_SPLIT".equals(envelope.type)) {
                    amount = envelope.total / envelope.num;
                } else if (partsLeft > 1) {
                    // Lucky split: between one hundredth and twice the mean of what is left.
                    amount = Math.min(left - (partsLeft - 1),
                            1 + ThreadLocalRandom.current().nextLong(Math.max(1, 2 * left / partsLeft - 1)));
                }
                envelope.claims.put(account.uid, amount);
                envelope.claimTimes.put(account.uid, System.currentTimeMillis() / 1000);
                account.balance += amount;
                account.bills.add(bill(envelope.packetNo, "领取红包", amount));
            }
            return detail(state, account, call.path("packet_no"));
        });
        router.api("GET", "redpacket/received", call -> {
            State.Account account = call.account();
            synchronized (state) {
                List<JSONObject> received = new ArrayList<>();
                long total = 0;
                for (State.Envelope envelope : state.envelopes.values()) {
                    Long amount = envelope.claims.get(account.uid);
                    if (amount == null) {
                        continue;
                    }
                    JSONObject row = new JSONObject(true);
                    row.put("senderUid", envelope.sender);
                    row.put("senderNickname", state.accounts.get(envelope.sender).name);
                    row.put("channelId", envelope.channelType == 1 ? envelope.sender : envelope.channelId);
                    row.put("channelType", envelope.channelType);
                    row.put("claimTime", envelope.claimTimes.get(account.uid));
                    row.put("amount", amount);
                    received.add(0, row);
                    total += amount;
                }
                JSONObject answer = new JSONObject(true);
                answer.put("totalCount", received.size());
                answer.put("totalAmount", total);
                answer.put("list", page(call, received));
                return answer;
            }
        });
        router.api("GET", "redpacket/sent", call -> {
            State.Account account = call.account();
            synchronized (state) {
                List<JSONObject> sent = new ArrayList<>();
                for (State.Envelope envelope : state.envelopes.values()) {
                    if (envelope.sender.equals(account.uid)) {
                        JSONObject row = new JSONObject(true);
                        row.put("packetType", envelope.type);
                        row.put("createTime", envelope.created);
                        row.put("amount", envelope.total);
                        sent.add(0, row);
                    }
                }
                JSONObject answer = new JSONObject(true);
                answer.put("list", page(call, sent));
                return answer;
            }
        });
        // After the fixed paths, which these patterns would match too.
        router.api("GET", "wallet/{uid}", call -> {
            State.Account account = call.account();
            if (!account.uid.equals(call.path("uid"))) {
                throw new Router.Failure(403, "not your wallet");
            }
            return wallet(state, account);
        });
        router.api("GET", "redpacket/{packet_no}", call -> detail(state, call.account(), call.path("packet_no")));
    }

    private static JSONObject wallet(State state, State.Account account) {
        synchronized (state) {
            JSONObject info = new JSONObject(true);
            info.put("uid", account.uid);
            info.put("name", account.name);
            info.put("account_count", account.balance);
            info.put("password_new_set", account.payPasswordSet);
            return info;
        }
    }

    private static JSONObject bill(String referenceId, String title, long amount) {
        JSONObject bill = new JSONObject(true);
        bill.put("reference_id", referenceId);
        bill.put("title", title);
        bill.put("amount", amount);
        bill.put("created_at", System.currentTimeMillis() / 1000);
        return bill;
    }

    /** The rows of the page the call asks for (page_index from 1, page_size). */
    private static List<JSONObject> page(Call call, List<JSONObject> rows) {
        int size = Integer.parseInt(call.query("page_size"));
        int from = Math.min(rows.size(), (Integer.parseInt(call.query("page_index")) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** An envelope of a chat the caller is in; refused otherwise. */
    private static State.Envelope envelope(State state, State.Account account, String packetNo) {
        State.Envelope envelope = state.envelopes.get(packetNo);
        if (envelope == null || !state.viewers(State.channelKey(envelope.sender, envelope.channelId,
                envelope.channelType), envelope.channelType).contains(account.uid)) {
            throw new Router.Failure(404, "no such red envelope");
        }
        return envelope;
    }

    /** The envelope as the caller sees it (EnvelopeDetail). */
    private static JSONObject detail(State state, State.Account account, String packetNo) {
        synchronized (state) {
            State.Envelope envelope = envelope(state, account, packetNo);
            JSONObject detail = new JSONObject(true);
            detail.put("packet_no", envelope.packetNo);
            detail.put("type", envelope.type);
            detail.put("total_amount", envelope.total);
            detail.put("num", envelope.num);
            detail.put("remark", envelope.remark);
            detail.put("status", envelope.claims.size() < envelope.num ? "ONGOING" : "FINISHED");
            detail.put("claimed", envelope.claims.containsKey(account.uid));
            detail.put("my_amount", envelope.claims.getOrDefault(account.uid, 0L));
            detail.put("sender_uid", envelope.sender);
            detail.put("sender_name", state.accounts.get(envelope.sender).name);
            JSONArray records = new JSONArray();
            for (Map.Entry<String, Long> claim : envelope.claims.entrySet()) {
                JSONObject record = new JSONObject(true);
                record.put("uid", claim.getKey());
                record.put("name", state.accounts.get(claim.getKey()).name);
                record.put("amount", claim.getValue());
                record.put("created_at", String.valueOf(envelope.claimTimes.get(claim.getKey())));
                records.add(record);
            }
            detail.put("records", records);
            return detail;
        }
    }
}

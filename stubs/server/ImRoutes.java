// Stand-in for the app's servers: the IM protocol on the IM server's TCP port (the frames of the SDK's
// WKConnection), the chat screen's read reports and pins (ChannelService "message/readed", "message/pinned").
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A frame is 1 type byte, a 4-byte big-endian body length and the body as UTF-8 JSON. A client
 * first sends CONNECT with its uid and session token; a token the stand-in did not hand out to
 * that uid is refused. Then SEND stores the message (State.storeMessage), answers SENDACK with its
 * id and seq, and pushes it as RECV to the channel's other users that are connected; PING is
 * answered with PONG; DISCONNECT ends the session. A user's newest connection is the one pushed to;
 * commands for a user who is not connected wait for the next connection.
 */
public final class ImRoutes implements Router.Routes {
    static final int CONNECT = 1;
    static final int CONNACK = 2;
    static final int SEND = 3;
    static final int SENDACK = 4;
    static final int RECV = 5;
    static final int RECVACK = 6;
    static final int PING = 7;
    static final int PONG = 8;
    static final int CMD = 9;
    static final int DISCONNECT = 10;

    /** One client connection; frames are written to it one at a time. */
    private static final class Connection {
        final String uid;
        final DataOutputStream out;

        Connection(String uid, DataOutputStream out) {
            this.uid = uid;
            this.out = out;
        }

        synchronized void write(int type, JSONObject body) throws IOException {
            byte[] bytes = body == null ? new byte[0] : body.toJSONString().getBytes(StandardCharsets.UTF_8);
            out.writeByte(type);
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }

    private final Map<String, Connection> online = new ConcurrentHashMap<>();
    /** Commands for users who were not connected, by uid; pushed when they connect. */
    private final Map<String, List<JSONObject>> waiting = new ConcurrentHashMap<>();

    @Override
    public void install(StandInServer server) {
        State state = server.state;
        server.im.setSession(socket -> serve(state, socket));
        waiting.clear();
        // The reader reports messages of a channel as read: their extra version moves, so the
        // senders' extra syncs pick the change up.
        server.router.api("POST", "message/readed", call -> {
            State.Account account = call.account();
            JSONObject params = call.json();
            String key = State.channelKey(account.uid, params.getString("channel_id"), params.getByteValue("channel_type"));
            JSONArray ids = params.getJSONArray("message_ids");
            synchronized (state) {
                for (int i = 0; ids != null && i < ids.size(); i++) {
                    State.Message message = state.findMessage(ids.getString(i));
                    if (message == null || !message.channelKey.equals(key)) {
                        throw new Router.Failure(404, "no such message");
                    }
                    message.extraVersion = state.next();
                    message.readBy.add(account.uid);
                }
            }
            return Router.ok();
        });
        // Pins the message for everyone in its channel, or unpins a pinned one.
        server.router.api("POST", "message/pinned", call -> {
            JSONObject params = call.json();
            String key = State.channelKey(call.account().uid, params.getString("channel_id"), params.getByteValue("channel_type"));
            synchronized (state) {
                State.Message message = state.findMessage(params.getString("message_id"));
                if (message == null || !message.channelKey.equals(key)) {
                    throw new Router.Failure(404, "no such message");
                }
                state.setPinned(message.messageId, message.pinned != 1);
            }
            return Router.ok();
        });
    }

    /** Whether uid is connected. */
    boolean online(String uid) {
        return online.containsKey(uid);
    }

    /** Pushes a command (CMD frame, such as "channelUpdate") to uid's connection, if uid is connected. */
    void command(String uid, String cmd, JSONObject param) {
        Connection connection = online.get(uid);
        JSONObject body = new JSONObject(true);
        body.put("cmd", cmd);
        body.put("param", param);
        try {
            if (connection != null) {
                connection.write(CMD, body);
            } else {
                waiting.computeIfAbsent(uid, key -> new ArrayList<>()).add(body);
            }
        } catch (IOException e) {
            // That user went away; the next channel lookup gets the change.
        }
    }

    private void serve(State state, Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        if (in.readUnsignedByte() != CONNECT) {
            return;
        }
        JSONObject login = readBody(in);
        String uid = login.getString("uid");
        State.Account account = state.accountOfToken(login.getString("token"));
        JSONObject ack = new JSONObject(true);
        if (account == null || !account.uid.equals(uid)) {
            ack.put("reason_code", 0);
            ack.put("reason", "invalid token");
            new Connection(uid, out).write(CONNACK, ack);
            return;
        }
        Connection connection = new Connection(uid, out);
        online.put(uid, connection);
        ack.put("reason_code", 1);
        connection.write(CONNACK, ack);
        List<JSONObject> missed = waiting.remove(uid);
        for (int i = 0; missed != null && i < missed.size(); i++) {
            connection.write(CMD, missed.get(i));
        }
        try {
            while (true) {
                int type = in.readUnsignedByte();
                JSONObject body = readBody(in);
                switch (type) {
                    case SEND -> send(state, connection, body);
                    case PING -> connection.write(PONG, null);
                    case DISCONNECT -> {
                        return;
                    }
                    case RECVACK -> {
                        // The client holds the message; anything it missed comes with its next
                        // conversation sync.
                    }
                    default -> { }
                }
            }
        } finally {
            online.remove(uid, connection);
            synchronized (state) {
                account.lastOffline = System.currentTimeMillis() / 1000;
            }
        }
    }

    /** Stores a sent message, acknowledges it and pushes it to the channel's other connected users. */
    private void send(State state, Connection sender, JSONObject body) throws IOException {
        String channelId = body.getString("channel_id");
        byte channelType = body.getByteValue("channel_type");
        String clientMsgNo = body.getString("client_msg_no");
        JSONObject ack = new JSONObject(true);
        ack.put("client_msg_no", clientMsgNo);
        List<String> viewers = state.viewers(State.channelKey(sender.uid, channelId, channelType), channelType);
        if (!viewers.contains(sender.uid)) {
            // Only a member of a group may write to it.
            ack.put("reason_code", 0);
            sender.write(SENDACK, ack);
            return;
        }
        JSONObject payload = body.getJSONObject("payload");
        State.Message message = state.storeMessage(sender.uid, channelId, channelType, clientMsgNo, payload);
        message.receipt = body.getIntValue("receipt");
        ack.put("message_id", message.messageId);
        ack.put("message_seq", message.seq);
        ack.put("reason_code", 1);
        sender.write(SENDACK, ack);
        deliver(state, message, sender.uid);
    }

    /** Pushes a stored message as RECV to the channel's connected users but one (null: to all). */
    void deliver(State state, State.Message message, String exceptUid) {
        for (String uid : state.viewers(message.channelKey, message.channelType)) {
            Connection viewer = online.get(uid);
            if (uid.equals(exceptUid) || viewer == null) {
                continue;
            }
            JSONObject recv = new JSONObject(true);
            recv.put("message_id", message.messageId);
            recv.put("message_seq", message.seq);
            recv.put("client_msg_no", message.clientMsgNo);
            recv.put("from_uid", message.fromUid);
            recv.put("channel_id", State.channelIdFor(uid, message));
            recv.put("channel_type", message.channelType);
            recv.put("timestamp", message.timestamp);
            recv.put("red_dot", 1);
            recv.put("receipt", message.receipt);
            recv.put("payload", message.payload);
            try {
                viewer.write(RECV, recv);
            } catch (IOException e) {
                // That viewer went away; it gets the message with its next sync.
            }
        }
    }

    private static JSONObject readBody(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        JSONObject body = bytes.length == 0 ? null : JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
        return body == null ? new JSONObject() : body;
    }
}

/*
 * Runs one process-wide socket session. connect() sets CONNECTING, starts the heartbeat and asks
 * ConnectionManager for an address. A "wk-connect" thread then opens the socket, sends CONNECT,
 * checks CONNACK, resends pending messages, starts a conversation sync and stays in the read loop
 * until the socket closes. Outgoing messages wait in a map keyed by client_msg_no until their
 * SENDACK arrives, so sends made while connecting go out after login. Every frame is written
 * through one synchronized method, and every close path goes through close(Socket), which reports
 * DISCONNECTED to ConnectionManager.
 */
package com.lorvevan.wukongim.message;

import app.callback.MultiCallback;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.manager.ConnectionManager;
import com.lorvevan.wukongim.message.timer.NetworkChecker;
import com.lorvevan.wukongim.msgmodel.WKContentTypes;
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The TCP connection to the IM server: logs in with the user's uid and token, sends messages and
 * waits for their acks, receives messages and commands, and answers the heartbeat.
 * <p>
 * Frame format, both directions: 1 byte frame type, 4 bytes big-endian body length, then the body
 * as UTF-8 JSON (length 0 when a frame has no body).
 * <pre>
 *  1 CONNECT     client -> server  {"uid", "token", "device_flag"}
 *  2 CONNACK     server -> client  {"reason_code": 1 accepted, anything else refused; "reason"}
 *  3 SEND        client -> server  {"client_msg_no", "channel_id", "channel_type", "receipt", "payload": {...}}
 *  4 SENDACK     server -> client  {"client_msg_no", "message_id", "message_seq", "reason_code": 1 stored}
 *  5 RECV        server -> client  {"message_id", "message_seq", "client_msg_no", "from_uid", "channel_id",
 *                                   "channel_type", "timestamp", "red_dot", "receipt", "payload": {...}}
 *  6 RECVACK     client -> server  {"message_id", "message_seq"}
 *  7 PING        client -> server  no body
 *  8 PONG        server -> client  no body
 *  9 CMD         server -> client  {"cmd", "param": {...}}
 * 10 DISCONNECT  either side       no body; the socket is closed after it
 * </pre>
 * The payload is the message content's JSON, whose "type" field is the message type.
 */
public final class WKConnection {
    /**
     * Frame type codes as listed in the class comment; each is written as a single byte at the
     * start of a frame.
     */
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

    private static final WKConnection INSTANCE = new WKConnection();

    /**
     * Messages sent but not yet acknowledged, keyed by clientMsgNO. sendFrame fills it, SENDACK
     * drains it, each login resends it and disconnect empties it.
     */
    private final Map<String, WKMsg> pending = new ConcurrentHashMap<>();
    private final NetworkChecker checker = new NetworkChecker(this);
    /**
     * volatile because the caller, reader and timer threads read it without a lock. Every change
     * goes through setStatus.
     */
    private volatile int status = ConnectionManager.DISCONNECTED;
    /**
     * Epoch milliseconds of the last PONG, or of the login. NetworkChecker compares it with its
     * timeout.
     */
    private volatile long lastPong;
    /**
     * socket and out are set and cleared only under the instance lock. out is null whenever no
     * socket is live, and that turns write into a no-op.
     */
    private Socket socket;
    private DataOutputStream out;

    private WKConnection() {
    }

    public static WKConnection getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return status == ConnectionManager.CONNECTED;
    }

    public boolean isDisconnected() {
        return status == ConnectionManager.DISCONNECTED;
    }

    public long lastPongTime() {
        return lastPong;
    }

    /** Opens the connection unless it is open or opening. */
    public synchronized void connect() {
        // Both CONNECTING and CONNECTED return here, so repeated calls during an attempt start
        // nothing.
        if (status != ConnectionManager.DISCONNECTED) {
            return;
        }
        setStatus(ConnectionManager.CONNECTING, "");
        // The heartbeat starts before an address is known, and it keeps running if the attempt
        // fails, so a later tick retries through reconnect.
        checker.start();
        WKIM.getInstance().getConnectionManager().getIpAndPort(
                (ip, port) -> new Thread(() -> open(ip, port), "wk-connect").start());
    }

    /** Drops the current socket and opens a new one, while an address is set. */
    public void reconnect() {
        // close() sets DISCONNECTED first, and that is what lets connect() get past its guard.
        close();
        // Without an address nothing reopens, and the status stays DISCONNECTED.
        if (WKIM.getInstance().getConnectionManager().hasAddress()) {
            connect();
        }
    }

    /** Closes the connection; sends still waiting for it are dropped with it. */
    public void disconnect() {
        // Stopping the heartbeat first keeps a timer tick from reopening the connection right
        // after this call.
        checker.stop();
        // Messages dropped here get no send result from this class.
        pending.clear();
        // DISCONNECT is written only over a logged-in session, and the socket is closed right
        // after it.
        if (isConnected()) {
            write(DISCONNECT, null);
        }
        close();
    }

    public void ping() {
        write(PING, null);
    }

    private void open(String ip, int port) {
        Socket s = new Socket();
        try {
            // The connect times out after 10 seconds; the reads that follow have no timeout set
            // here.
            s.connect(new InetSocketAddress(ip, port), 10_000);
            DataInputStream in = new DataInputStream(s.getInputStream());
            // The socket and its stream are published together under the lock, so write and close
            // never see one without the other.
            synchronized (this) {
                socket = s;
                out = new DataOutputStream(s.getOutputStream());
            }
            JSONObject login = new JSONObject();
            login.put("uid", WKIM.getInstance().getUid());
            login.put("token", WKIM.getInstance().getToken());
            login.put("device_flag", 0);
            // If close ran in the meantime, write returns silently, and the read below then fails
            // and lands in the catch.
            write(CONNECT, login);
            int type = in.readUnsignedByte();
            JSONObject ack = readBody(in);
            // The first frame must be CONNACK with reason_code 1. A missing reason_code reads as 0
            // and counts as refused. On refusal the heartbeat is stopped as well, so no automatic
            // retry follows.
            if (type != CONNACK || ack.optInt("reason_code") != 1) {
                checker.stop();
                // The reason falls back to "refused" when the server sent none.
                setStatus(ConnectionManager.DISCONNECTED, ack.optString("reason", "refused"));
                close(s);
                return;
            }
            // Login counts as a pong. Without it lastPong would still be 0, so the first heartbeat
            // would find it more than 30 000 ms old and reconnect at once.
            lastPong = System.currentTimeMillis();
            setStatus(ConnectionManager.CONNECTED, "");
            // Works on a copy because sendFrame may add entries from other threads. Resent
            // messages keep their client_msg_no and stay pending until acked.
            for (WKMsg msg : new ArrayList<>(pending.values())) {
                write(SEND, sendBody(msg));
            }
            // The result passed to the sync callback is ignored.
            WKIM.getInstance().getConversationManager().syncConversations(syncChat -> { });
            // Blocks this thread until the socket closes or a read throws.
            read(s, in);
        } catch (IOException | JSONException e) {
            close(s);
            // A socket that never connected ends the attempt; one dropped or replaced had its status set.
            synchronized (this) {
                // For example, on a connect timeout socket is still null, so close(s) only closed
                // s and left CONNECTING, and this block turns that into DISCONNECTED.
                if (!s.isConnected() && socket == null && status == ConnectionManager.CONNECTING) {
                    setStatus(ConnectionManager.DISCONNECTED, "");
                }
            }
        }
    }

    private void read(Socket s, DataInputStream in) throws IOException, JSONException {
        // isClosed is checked only between frames. A close from another thread usually ends the
        // loop by making the blocking read throw.
        while (!s.isClosed()) {
            int type = in.readUnsignedByte();
            JSONObject body = readBody(in);
            switch (type) {
                case SENDACK -> {
                    // An ack for an unknown client_msg_no, or one already removed, is ignored.
                    WKMsg msg = pending.remove(body.optString("client_msg_no"));
                    if (msg != null) {
                        // reason_code 1 means stored. Any other value, or none, marks the send
                        // failed.
                        WKIM.getInstance().getMsgManager().setSendResult(msg, body.optString("message_id"),
                                body.optLong("message_seq"), body.optInt("reason_code") == 1 ? WKMsg.SEND_SUCCESS : WKMsg.SEND_FAIL);
                    }
                }
                case RECV -> {
                    // The message is handed on before the ack is written, so RECVACK goes out only
                    // if receiveMessages returns without throwing.
                    WKIM.getInstance().getMsgManager().receiveMessages(Collections.singletonList(toMsg(body)));
                    JSONObject ack = new JSONObject();
                    ack.put("message_id", body.optString("message_id"));
                    ack.put("message_seq", body.optLong("message_seq"));
                    write(RECVACK, ack);
                }
                case PONG -> lastPong = System.currentTimeMillis();
                // A missing or non-object param becomes an empty object, so handleCMD never
                // receives null.
                case CMD -> WKIM.getInstance().getCMDManager().handleCMD(body.optString("cmd"), body.optJSONObject("param") == null
                        ? new JSONObject() : body.optJSONObject("param"));
                case DISCONNECT -> {
                    // close(s) reports DISCONNECTED. The heartbeat keeps running and reopens the
                    // connection on its next tick.
                    close(s);
                    return;
                }
                // Unknown frame types, including a stray CONNACK or PING, are skipped after their
                // body is read, so the stream stays aligned.
                default -> { }
            }
        }
    }

    /**
     * Absent fields fall back to the optString and optLong defaults, "" and 0.
     */
    private static WKMsg toMsg(JSONObject body) {
        WKMsg msg = new WKMsg();
        msg.messageID = body.optString("message_id");
        msg.messageSeq = body.optLong("message_seq");
        msg.clientMsgNO = body.optString("client_msg_no");
        msg.fromUID = body.optString("from_uid");
        msg.channelID = body.optString("channel_id");
        msg.channelType = (byte) body.optInt("channel_type");
        msg.timestamp = body.optLong("timestamp");
        // red_dot defaults to 1, so a body without it gives the message a red dot.
        msg.header.redDot = body.optInt("red_dot", 1) == 1;
        msg.setting.receipt = body.optInt("receipt");
        // A received message is marked as sent successfully.
        msg.status = WKMsg.SEND_SUCCESS;
        JSONObject payload = body.optJSONObject("payload");
        if (payload == null) {
            payload = new JSONObject();
        }
        // The raw payload is kept as content and also decoded. A missing payload gives type 0 and
        // content "{}".
        msg.type = payload.optInt("type");
        msg.content = payload.toString();
        msg.baseContentMsgModel = WKContentTypes.decode(msg.type, payload);
        return msg;
    }

    /** Sends a stored message; media messages have their files uploaded by the app first. */
    public void sendMessage(WKMsg msg) {
        WKMessageContent content = msg.baseContentMsgModel;
        // Media and mixed contents go through uploadAttachment with a MultiCallback built from
        // this connection and msg; other messages are framed at once.
        if (content instanceof WKMediaMessageContent || content instanceof WKMixedMessageContent) {
            WKIM.getInstance().getMsgManager().uploadAttachment(msg, new MultiCallback(0, this, msg));
        } else {
            sendFrame(msg);
        }
    }

    /** After the upload: a message to send carries the uploaded content, any other fails. */
    public static void onAttachmentUploaded(WKConnection connection, WKMsg msg, boolean isSend, WKMessageContent content) {
        if (isSend) {
            msg.baseContentMsgModel = content;
            // The encoded content replaces the stored copy before sending, so the local database
            // and the sent payload match.
            msg.content = content.encodeFull().toString();
            MsgDbManager.getInstance().updateContent(msg.clientMsgNO, msg.content);
            connection.sendFrame(msg);
        } else {
            // The message keeps its current id and seq, and only its status changes.
            WKIM.getInstance().getMsgManager().setSendResult(msg, msg.messageID, msg.messageSeq, WKMsg.SEND_FAIL);
        }
    }

    private void sendFrame(WKMsg msg) {
        // Only a fully disconnected state fails the send. While CONNECTING, the message waits in
        // pending and goes out after login.
        if (status == ConnectionManager.DISCONNECTED) {
            WKIM.getInstance().getMsgManager().setSendResult(msg, msg.messageID, msg.messageSeq, WKMsg.SEND_FAIL);
            return;
        }
        pending.put(msg.clientMsgNO, msg);
        if (isConnected()) {
            write(SEND, sendBody(msg));
        }
    }

    private static JSONObject sendBody(WKMsg msg) {
        try {
            JSONObject body = new JSONObject();
            body.put("client_msg_no", msg.clientMsgNO);
            body.put("channel_id", msg.channelID);
            body.put("channel_type", msg.channelType);
            // A null setting sends receipt 0, and a null content sends an empty payload object.
            body.put("receipt", msg.setting == null ? 0 : msg.setting.receipt);
            body.put("payload", new JSONObject(msg.content == null ? "{}" : msg.content));
            return body;
        } catch (JSONException e) {
            // Content that is not valid JSON reaches the caller as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Synchronized so frames from the reader, heartbeat and sending threads never interleave on
     * the stream.
     */
    private synchronized void write(int type, JSONObject body) {
        if (out == null) {
            return;
        }
        // A null body goes out with length 0, so a PING is the five bytes 7, 0, 0, 0, 0.
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        try {
            out.writeByte(type);
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            // A failed write closes the current socket, and that also makes the read loop's
            // blocking read throw.
            close();
        }
    }

    private static JSONObject readBody(DataInputStream in) throws IOException, JSONException {
        int length = in.readInt();
        byte[] bytes = new byte[length];
        // readFully blocks until all length bytes have arrived, or throws EOFException if the
        // stream ends first.
        in.readFully(bytes);
        return length == 0 ? new JSONObject() : new JSONObject(new String(bytes, StandardCharsets.UTF_8));
    }

    private void close() {
        close(null);
    }

    /** Closes the given socket, or the current one for null; a socket already replaced is only closed. */
    private void close(Socket which) {
        synchronized (this) {
            if (which != null && which != socket) {
                try {
                    which.close();
                } catch (IOException ignored) {
                    // already closed
                }
                return;
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
            // With out cleared, later writes do nothing until open sets a new stream.
            socket = null;
            out = null;
        }
        // Checked outside the lock, so a second close after the first does not report DISCONNECTED
        // again.
        if (status != ConnectionManager.DISCONNECTED) {
            setStatus(ConnectionManager.DISCONNECTED, "");
        }
    }

    private void setStatus(int status, String reason) {
        // The field is set before ConnectionManager is told, so its listeners already see the new
        // isConnected value.
        this.status = status;
        WKIM.getInstance().getConnectionManager().setStatus(status, reason);
    }
}

/*
 * Robolectric tests of the chat screen, driven through the App rule against a local test server.
 * Most tests log in from a saved session, open Bob's chat from the conversation list, and act on
 * views found by id or visible text. They then wait until the server's state or the screen shows
 * the result. The helpers read the server's message lists while holding its state lock, so they
 * never see a list the server is changing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.PreferencesHelper;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.base.act.WKWebViewActivity;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

import app.recorder.RecorderListener;
import app.voice.VoiceRecorderHolder;
import common.ContactRelationHelper;
import harness.App;
import server.State;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Area 6: the chat screen and its message actions, opened from the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public final App app = new App();

    private String me;
    private String bob;

    /**
     * Covers a sent text reaching the server, an incoming link being shown and reported as read,
     * and a tap on the link opening the web view.
     */
    @Test
    public void sendReceiveAndReportRead() {
        loggedIn();
        openChat();
        app.type("editText", "first");
        app.click("sendIV");
        app.show("first");
        // last(bob) reads the me–Bob channel as Bob sees it; its newest message must be the one
        // just typed.
        assertTrue(app.waitFor(() -> "first".equals(last(bob).payload.getString("content")), App.SHOW_MS));
        // Bob has not opened the chat, so his single conversation entry counts one unread message.
        assertEquals(1, app.server.state.conversations.get(bob).values().iterator().next().unread);
        State.Message received = app.server.sendMessage(bob, me, (byte) 1, true, text("see https://example.com/a"));
        app.show("see https://example.com/a");
        // The read report goes out on the screen's 3-second timer.
        assertTrue(app.waitFor(() -> received.readBy.contains(me), 5000));
        // The link text is the tap target; the web view must receive the full link as its url
        // extra.
        app.click("https://example.com/a");
        assertEquals("https://example.com/a", app.waitFor(WKWebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void unreadBarToolbarPanelAndKeyboard() {
        loggedIn();
        // With this message and the "hello" stored by openChat, two messages are waiting, which is
        // why the unread bar's label shows 2.
        app.server.state.storeMessage(bob, me, (byte) 1, null, text("one"));
        ChatActivity chat = openChat();
        app.click("2条新消息");
        // Tapping the bar dismisses it.
        assertNull(app.find("chatUnreadLayout"));
        // The voice toolbar button swaps the input for the record button.
        app.click("wk_chat_toolbar_voice");
        app.show("ivRecording");
        // A visible IME inset of 300 px at the bottom is what a 300 px keyboard reports.
        WindowInsetsCompat keyboard = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
                .setVisible(WindowInsetsCompat.Type.ime(), true).build();
        ViewCompat.dispatchApplyWindowInsets(chat.binding.getRoot(), keyboard);
        // The screen stores the keyboard height it sees, so the panel can later open at that
        // height.
        assertEquals(300, PreferencesHelper.getInstance().getInt("wk_keyboard_height"));
    }

    @Test
    public void recordAVoiceMessageAndPlayOneWithItsProgress() {
        loggedIn();
        openChat();
        app.click("wk_chat_toolbar_voice");
        View record = app.show("ivRecording");
        // The record button starts recording on a touch down and stops on the up.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Holding for 1100 ms makes the whole-second length, elapsed/1000, come to 1 rather than 0
        // when the recording stops.
        app.waitFor(() -> false, 1100);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Type 4 is a voice message; a non-empty url shows the recording was uploaded before
        // sending.
        assertTrue(app.waitFor(() -> last(bob).payload.getIntValue("type") == 4 && !last(bob).payload.getString("url").isEmpty(), App.SHOW_MS));
        JSONObject voice = new JSONObject();
        voice.put("type", 4);
        voice.put("url", last(bob).payload.getString("url"));
        // The length field of 2 is what the bubble shows as 2", and the player is given a matching
        // 2000 ms duration so its progress can advance.
        voice.put("timeTrad", 2);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getString("url")), new ShadowMediaPlayer.MediaInfo(2000, 0));
        app.server.sendMessage(bob, me, (byte) 1, false, voice);
        app.click("[语音] 2\"");
        ProgressBar bar = (ProgressBar) ((View) app.find("[语音] 2\"").getParent().getParent()).findViewById(R.id.voiceProgressBar);
        // Any progress above 0 shows that playback drives the bubble's bar.
        assertTrue(app.waitFor(() -> bar.getProgress() > 0, App.SHOW_MS));
        // A recording that reaches its time limit is sent then; letting go sends nothing more.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        app.waitFor(() -> false, 1100);
        // The count before the limit is hit; exactly one more message must follow.
        int sent = count(bob);
        ((RecorderListener) VoiceRecorderHolder.recorder.d).onInfo(new MediaRecorder(), MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        assertTrue(app.waitFor(() -> count(bob) == sent + 1, App.SHOW_MS));
        // The first stop cleared the recorder, so onRecordStop returns at its null check on this
        // release.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        app.waitFor(() -> false, 1000);
        assertEquals(sent + 1, count(bob));
    }

    @Test
    public void sendAContactCardAndClearTheHistory() {
        // Carol is a friend who has a chat, so she appears in the contact picker.
        loggedIn();
        String carol = app.server.addAccount("13800000003", "pw", "Carol");
        app.server.state.makeFriends(me, carol);
        app.server.state.storeMessage(carol, me, (byte) 1, null, text("hi from carol"));
        openChat();
        app.waitForFriends(me);
        app.click("wk_chat_toolbar_card");
        app.waitFor(ChooseContactsActivity.class);
        // The friends are read and sorted by pinyin in the background; the first sort is slow.
        assertTrue(app.waitFor(() -> app.find("Carol") != null, 20000));
        app.click("Carol");
        app.waitFor(ChatActivity.class);
        app.show("Carol");
        // Type 7 is a contact card, and it must carry the chosen friend's uid.
        assertTrue(app.waitFor(() -> last(bob).payload.getIntValue("type") == 7, App.SHOW_MS));
        assertEquals(carol, last(bob).payload.getString("uid"));
        app.click("moreIv");
        app.click("清空聊天记录");
        app.click("确定");
        // Clearing works on the server too: nothing in the me–Bob channel stays visible to me.
        assertTrue(app.waitFor(() -> app.server.state.visibleMessages(me, State.channelKey(me, bob, (byte) 1)).isEmpty(), App.SHOW_MS));
        // The list is emptied as well, so the "hello" row is gone.
        assertNull(app.find("hello"));
    }

    @Test
    public void quotePinCopyAndEdit() {
        loggedIn();
        openChat();
        // A long press on a message opens its action menu; the reply action starts a quote.
        app.longClick("hello");
        app.click("回复");
        app.type("editText", "sure");
        app.click("sendIV");
        // The sent message carries a reply object because of the quote.
        assertTrue(app.waitFor(() -> last(bob).payload.containsKey("reply"), App.SHOW_MS));
        // The first visible message is the "hello" stored by openChat.
        State.Message hello = app.server.state.visibleMessages(me, State.channelKey(me, bob, (byte) 1)).get(0);
        // The quote points at the quoted message by its id.
        assertEquals(hello.messageId, last(bob).payload.getJSONObject("reply").getString("message_id"));
        app.show("replyTv");
        app.longClick("hello");
        app.click("置顶");
        // Pinning is set on the server copy of the message.
        assertTrue(app.waitFor(() -> hello.pinned == 1, App.SHOW_MS));
        app.show("pinnedMessageVp");
        // The pinned bar above the list shows "hello" too: the row is pressed.
        app.longClick(((RecyclerView) app.find("recyclerView")).getChildAt(0));
        app.click("取消置顶");
        assertTrue(app.waitFor(() -> hello.pinned == 0, App.SHOW_MS));
        // The row is pressed again for the same reason as above.
        app.longClick(((RecyclerView) app.find("recyclerView")).getChildAt(0));
        app.click("复制");
        assertEquals("已复制", app.toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the message text on the system clipboard.
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.longClick("sure");
        app.click("编辑");
        app.type("editText", "sure, at six");
        app.click("sendIV");
        app.show("sure, at six");
        // Editing keeps the message and records the new text on the server as its edit, not as a
        // new message.
        assertTrue(app.waitFor(() -> last(bob).contentEdit != null && last(bob).contentEdit.contains("sure, at six"), App.SHOW_MS));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void forwardToChatsChosenInThePickerAtMostNine() {
        loggedIn();
        // Ten accounts with phone numbers ending 0 to 9 each send me a message, so each appears as
        // a chat in the forward picker.
        for (int i = 0; i < 10; i++) {
            String friend = app.server.addAccount("1390000000" + i, "pw", "Friend" + i);
            app.server.state.storeMessage(friend, me, (byte) 1, null, text("hi " + i));
        }
        openChat();
        app.longClick("hello");
        app.click("转发");
        app.waitFor(ChooseChatActivity.class);
        for (int i = 0; i < 10; i++) {
            app.click("Friend" + i);
        }
        // The tenth pick is refused with the limit notice.
        app.show("最多只能选择9个聊天");
        app.back();
        // The confirm button counts the nine accepted picks.
        app.click("确定(9)");
        app.waitFor(ChatActivity.class);
        // The name carol is kept here for Friend0's uid.
        String carol = app.server.state.accountByPhone("13900000000").uid;
        String tenth = app.server.state.accountByPhone("13900000009").uid;
        // A chosen chat ends with the forwarded "hello".
        assertTrue(app.waitFor(() -> "hello".equals(lastOf(carol).payload.getString("content")), App.SHOW_MS));
        // The refused tenth friend's chat still ends with his own greeting, so nothing was
        // forwarded there.
        assertEquals("hi 9", lastOf(tenth).payload.getString("content"));
    }

    @Test
    public void aRefusedMessageIsResentOnceConfirmed() {
        loggedIn();
        // A group holding Bob and me, with a message so it shows in the conversation list.
        String team = app.server.state.addGroup("Team", bob, Collections.singletonList(me));
        app.server.state.storeMessage(bob, team, (byte) 2, null, text("meeting"));
        app.launch();
        app.waitFor(TabActivity.class);
        app.click("meeting");
        app.waitFor(ChatActivity.class);
        // Taking me out of the server's member list makes it refuse my next message.
        app.server.state.groups.get(team).members.remove(me);
        app.type("editText", "late");
        app.click("sendIV");
        // A refused message is marked with the failure icon.
        app.show("statusIV");
        app.server.state.groups.get(team).members.add(me);
        app.click("statusIV");
        app.click("确定");
        // The icon goes away once the confirmed resend succeeds.
        assertTrue(app.waitFor(() -> app.find("statusIV") == null, App.SHOW_MS));
        List<State.Message> messages = app.server.state.channels.get(State.channelKey(me, team, (byte) 2));
        // The group channel on the server now ends with the resent text.
        assertTrue(app.waitFor(() -> "late".equals(messages.get(messages.size() - 1).payload.getString("content")), App.SHOW_MS));
    }

    @Test
    public void aMessageFailsOnceTheImServerCannotBeReachedAgain() throws IOException {
        loggedIn();
        openChat();
        // The IM connection is cut and stays down.
        app.server.im.stop();
        // The heartbeat tries to reconnect every 10 seconds; the try fails.
        app.waitFor(() -> false, 11000);
        app.type("editText", "late");
        app.click("sendIV");
        // The send cannot reach the server, so the message gets the failure icon.
        app.show("statusIV");
    }

    @Test
    public void callsStartForAFriendAfterTheChecks() {
        loggedIn();
        // Both call permissions are granted up front, so the call path reaches the kit.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        openChat();
        app.click("videoCallIv");
        TUICallKit kit = TUICallKit.createInstance(RuntimeEnvironment.getApplication());
        // The call kit receives Bob as the callee of a video call.
        assertEquals(bob, kit.calleeId);
        assertEquals(TUICallDefine.MediaType.Video, kit.mediaType);
    }

    @Test
    public void callsToANonFriendOrABlacklistedUserAreRefused() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        String carol = app.server.addAccount("13800000003", "pw", "Carol");
        app.server.state.storeMessage(carol, me, (byte) 1, null, text("who is this"));
        TUICallKit kit = TUICallKit.createInstance(RuntimeEnvironment.getApplication());
        // Clearing the callee makes the final null check show that none of the three refused taps
        // reached the kit.
        kit.calleeId = null;
        ChatActivity chat = openChat();
        // Bob blacklists me: the server tells my app that his channel changed.
        JSONObject blacklisted = new JSONObject();
        blacklisted.put("be_blacklist", 1);
        app.server.state.channelSetting(me, bob, (byte) 1).put("remoteExtraMap", blacklisted);
        JSONObject channel = new JSONObject();
        channel.put("channel_id", bob);
        channel.put("channel_type", 1);
        app.server.command(me, "channelUpdate", channel);
        // The relation helper has to learn of the blacklist before the call button is tried.
        assertTrue(app.waitFor(() -> ContactRelationHelper.getInstance().isBlacklistedBy(bob), App.SHOW_MS));
        app.click("voiceCallIv");
        app.show("对方已将你拉入黑名单，无法通话");
        app.back();
        // Then he lifts it, and I blacklist him.
        app.server.state.channelSetting(me, bob, (byte) 1).remove("remoteExtraMap");
        app.server.state.channelSetting(me, bob, (byte) 1).put("status", 2);
        app.server.command(me, "channelUpdate", channel);
        // A channel status of 2 on my side is my own blacklist of Bob, as the server set it above.
        assertTrue(app.waitFor(() -> chat.getChannel().status == 2, App.SHOW_MS));
        app.click("videoCallIv");
        app.show("你已将对方拉入黑名单，无法通话");
        app.back();
        // The second back leaves the chat for the conversation list, where Carol's message shows.
        app.back();
        app.click("who is this");
        app.waitFor(ChatActivity.class);
        app.click("videoCallIv");
        // Carol is not my friend, so her call is refused too.
        app.show("对方不是你的好友，无法通话");
        assertNull(kit.calleeId);
    }

    private State.Message lastOf(String uid) {
        synchronized (app.server.state) {
            List<State.Message> messages = app.server.state.visibleMessages(me, State.channelKey(me, uid, (byte) 1));
            return messages.get(messages.size() - 1);
        }
    }

    /**
     * Type 1 is a plain text payload.
     */
    private static JSONObject text(String content) {
        JSONObject payload = new JSONObject();
        payload.put("type", 1);
        payload.put("content", content);
        return payload;
    }

    /**
     * The number of messages in the me–Bob channel that uid can see.
     */
    private int count(String uid) {
        synchronized (app.server.state) {
            return app.server.state.visibleMessages(uid, State.channelKey(me, bob, (byte) 1)).size();
        }
    }

    /**
     * The newest message of the me–Bob channel as uid sees it.
     */
    private State.Message last(String uid) {
        synchronized (app.server.state) {
            List<State.Message> messages = app.server.state.visibleMessages(uid, State.channelKey(me, bob, (byte) 1));
            return messages.get(messages.size() - 1);
        }
    }

    /** Bob's chat, opened from the conversation list where his first message shows. */
    private ChatActivity openChat() {
        // Every test that opens the chat therefore has Bob's "hello" as its first message.
        app.server.state.storeMessage(bob, me, (byte) 1, null, text("hello"));
        app.launch();
        app.waitFor(TabActivity.class);
        app.click("hello");
        ChatActivity chat = app.waitFor(ChatActivity.class);
        // Waits for Bob's name in the title, so the chat has loaded.
        app.show("Bob");
        return chat;
    }

    /** Me, logged in before (the session saved as the login saves it), and my friend Bob. */
    private void loggedIn() {
        app.server.addServerId("10001");
        me = app.server.addAccount("13800000001", "pw", "Me");
        bob = app.server.addAccount("13800000002", "pw", "Bob");
        app.server.state.makeFriends(me, bob);
        app.savedSession(me, "Me", false);
    }
}

/*
 * Robolectric tests of the main tabs and the conversation list. Each test seeds the test server's
 * State (accounts, a group, timed messages, call members, channel settings) and then launches the
 * app. It then checks what the list's ChatFragment adapter, the WKIM SDK's local store, the server
 * state and the notification shadow hold. Each test calls loggedIn() first so the me and friend
 * fields are set, and stores messages with message() before openList() so the sync after
 * connecting brings them in. Results are read back through channelIds(), setting() and
 * notificationText().
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.fragment.ChatFragment;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.message.WKConnection;

import app.sync.ConversationSyncManager;
import harness.App;
import server.State;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Area 5: the main tabs, the conversation list and its sync, notifications, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /**
     * A fresh App rule per test supplies the test server and drives the app; every helper here
     * goes through it.
     */
    @Rule
    public final App app = new App();

    /**
     * The logged-in user's uid, set by loggedIn(); it stays null until then, so any helper that
     * uses it needs loggedIn() first.
     */
    private String me;
    /**
     * The uid of the second account, which loggedIn() makes on the server only.
     */
    private String friend;

    @Test
    public void tabsAndSyncedConversationsNewestFirstWithTheirNamesAndTheInCallBadge() {
        // The private message is at time 1000 and the group message at 2000, so the newer group
        // row must come first: the expected order is [group, friend].
        loggedIn();
        String group = app.server.state.addGroup("Team", friend, Collections.singletonList(me));
        message(friend, me, (byte) 1, "hello", 1000);
        message(friend, group, (byte) 2, "meeting", 2000);
        // Listing friend as in a call on the group channel is what gives the group row its in-call
        // badge; the key must be built by State.channelKey from the same me, group and type 2.
        app.server.state.calls.put(State.channelKey(me, group, (byte) 2), List.of(friend));
        openList();
        app.show("Team");
        app.show("Friend");
        app.show("meeting");
        assertEquals(List.of(group, friend), channelIds());
        app.show("callingIv");
        // Row 0 is the group, the newest, so its isCalling flag of 1 is the badge that callingIv
        // showed.
        assertEquals(1, chatFragment().adapter.getData().get(0).isCalling);
        app.click("我");
        // The "我" (me) tab is page 2 of the ViewPager2.
        assertEquals(2, ((ViewPager2) app.find("vp")).getCurrentItem());
        app.click("会话");
        // Going back to the "会话" (conversations) tab sets the static TabActivity.tabState to 0.
        assertEquals(0, TabActivity.tabState);
    }

    @Test
    public void pinAndMuteAreStoredOnTheServerAndShown() {
        loggedIn();
        message(friend, me, (byte) 1, "hello", 1000);
        openList();
        app.show("Friend");
        app.click("置顶");
        // Pinning goes through the server, so the test polls until both the server's setting and
        // the SDK's cached channel show top 1, rather than asserting at once.
        assertTrue(app.screen(), app.waitFor(() -> setting("top") == 1
                && WKIM.getInstance().getChannelManager().getChannel(friend, (byte) 1).top == 1, App.SHOW_MS));
        // The pinned row's menu offers to unpin it.
        app.show("取消置顶");
        app.click("免打扰");
        // The mute icon on the row is the sign the mute request finished; only then is the server
        // setting read.
        assertTrue(app.screen(), app.waitFor(() -> app.find("muteIv") != null, App.SHOW_MS));
        assertEquals(1, setting("mute"));
    }

    @Test
    public void deletingAPinnedConversationAfterConfirmingClearsItAndUnpinsIt() {
        loggedIn();
        String clientMsgNo = message(friend, me, (byte) 1, "hello", 1000);
        // The conversation starts pinned on the server, so deleting it must also clear that pin.
        app.server.state.channelSetting(me, friend, (byte) 1).put("top", 1);
        openList();
        app.show("Friend");
        // The first "删除" opens the confirmation titled "删除聊天", and the second one confirms it.
        app.click("删除");
        app.show("删除聊天");
        app.click("删除");
        // The list and the server's pin are checked in one poll, since the removal and the unpin
        // may finish at different times.
        assertTrue(app.screen(), app.waitFor(() -> channelIds().isEmpty() && setting("top") == 0, App.SHOW_MS));
        // The local copy of the message, looked up by its client number, must be gone as well.
        assertNull(WKIM.getInstance().getMsgManager().getWithClientMsgNO(clientMsgNo));
        // With only one conversation stored for me, next() takes that one, and its unread count
        // must be back to 0.
        assertEquals(0, app.server.state.conversations.get(me).values().iterator().next().unread);
    }

    @Test
    public void aDeletedConversationLeavesTheListAtOnce() {
        loggedIn();
        message(friend, me, (byte) 1, "hello", 1000);
        openList();
        app.show("Friend");
        app.click("删除");
        app.click("删除");
        // No waitFor here: the row must be gone as soon as the confirming click returns.
        assertEquals(List.of(), channelIds());
    }

    @Test
    public void droppedConnectionShowsTheBanner() throws IOException {
        loggedIn();
        openList();
        // Stopping the server's IM endpoint drops the connection that openList() waited for, which
        // must bring up connectBox.
        app.server.im.stop();
        assertTrue(app.screen(), app.waitFor(() -> app.find("connectBox") != null, App.SHOW_MS));
    }

    @Test
    public void syncWithNothingNewKeepsTheListAndDropsAConversationDeletedElsewhere() {
        loggedIn();
        String group = app.server.state.addGroup("Team", friend, Collections.singletonList(me));
        message(friend, me, (byte) 1, "hello", 1000);
        message(friend, group, (byte) 2, "meeting", 2000);
        openList();
        app.show("Friend");
        // The conversation is removed on the server only after the list shows it, so the app can
        // learn of it only through the next sync.
        app.server.state.deleteConversation(me, friend, (byte) 1);
        // A one-element array lets the callback lambda hand back its result, because a captured
        // local must be effectively final.
        WKSyncChat[] synced = new WKSyncChat[1];
        WKIM.getInstance().getConversationManager().syncConversations(chat -> synced[0] = chat);
        assertTrue(app.waitFor(() -> synced[0] != null, App.SHOW_MS));
        // The sync reports no conversations because nothing changed since the launch sync; even
        // so, the list must drop friend's row and keep the group.
        assertTrue(synced[0].conversations.isEmpty());
        assertTrue(app.waitFor(() -> channelIds().equals(List.of(group)), App.SHOW_MS));
    }

    @Test
    public void messageExtrasAndMemberInfoComeFromTheServer() {
        loggedIn();
        String group = app.server.state.addGroup("Team", friend, Collections.singletonList(me));
        message(friend, group, (byte) 2, "meeting", 2000);
        openList();
        app.show("meeting");
        // Only one message is stored, so the first channel's first message is the group message
        // whose id is pinned below.
        String messageId = app.server.state.channels.values().iterator().next().get(0).messageId;
        app.server.state.setPinned(messageId, true);
        // syncExtra pulls the group's message extras; the poll waits until the local message's
        // remoteExtra shows the pin.
        ConversationSyncManager.instance.syncExtra(group, (byte) 2);
        assertTrue(app.waitFor(() -> WKIM.getInstance().getMsgManager().getWithMessageID(messageId).remoteExtra.isPinned == 1,
                App.SHOW_MS));
        // The member is looked up once before polling; the poll then repeats the lookup until it
        // returns a member, which the assignment inside the condition keeps in member[0].
        WKIM.getInstance().getChannelMembersManager().getMember(group, (byte) 2, friend);
        WKChannelMember[] member = new WKChannelMember[1];
        assertTrue(app.waitFor(() -> (member[0] = WKIM.getInstance().getChannelMembersManager()
                .getMember(group, (byte) 2, friend)) != null, App.SHOW_MS));
        // memberName must be the name "Friend" given when the friend's account was made.
        assertEquals("Friend", member[0].memberName);
    }

    @Test
    public void messageWhileTheChatIsClosedNotifiesAndTheNotificationOpensTheChat() throws Exception {
        loggedIn();
        message(friend, me, (byte) 1, "hello", 1000);
        openList();
        app.show("Friend");
        // The list is showing and no chat is open, so this pushed message must raise a
        // notification.
        app.server.sendMessage(friend, me, (byte) 1, false, text("are you there"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(app.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty(), App.SHOW_MS));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The title is the friend's display name, not the uid.
        assertEquals("Friend", notification.extras.getString(Notification.EXTRA_TITLE));
        // Firing the notification's PendingIntent must open ChatActivity on the friend's channel,
        // passed as the channelId extra.
        notification.contentIntent.send();
        assertEquals(friend, app.waitFor(ChatActivity.class).getIntent().getStringExtra("channelId"));
    }

    @Test
    public void aMessageFromAnotherChatNotifiesWhileAChatIsOpen() {
        loggedIn();
        String group = app.server.state.addGroup("Team", friend, Collections.singletonList(me));
        message(friend, me, (byte) 1, "hello", 1000);
        openList();
        app.show("Friend");
        // A first notification while the list shows, then one while the group's chat is open.
        app.server.sendMessage(friend, group, (byte) 2, false, text("meeting"));
        // The group message notifies while only the list is open.
        assertTrue(app.waitFor(() -> "meeting".equals(notificationText()), App.SHOW_MS));
        // The group's chat opens next; the following message comes on the private channel, so it
        // must still notify.
        app.click("Team");
        app.waitFor(ChatActivity.class);
        app.server.sendMessage(friend, me, (byte) 1, false, text("are you there"));
        assertTrue(app.waitFor(() -> "are you there".equals(notificationText()), App.SHOW_MS));
    }

    /** The text of the notification shown, or null. */
    private static String notificationText() {
        // Reads Robolectric's shadow of the NotificationManager and takes only the first
        // notification's EXTRA_TEXT as a String.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        return shown.isEmpty() ? null : String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Me, logged in before, and my friend. */
    private void loggedIn() {
        me = loggedIn(app);
        // "Friend" is the display name that rows, members and notification titles are checked
        // against.
        friend = app.server.addAccount("13800000002", "pw", "Friend");
    }

    /**
     * A user who logged in before: session saved and the IM SDK set up anew (its connection
     * closed) the way the login does; returns the uid.
     */
    static String loggedIn(App app) {
        // Registers the server id and an account named Me, then savedSession stores a session so
        // the launch skips login.
        app.server.addServerId("10001");
        String uid = app.server.addAccount("13800000001", "pw", "Me");
        app.savedSession(uid, "Me", true);
        return uid;
    }

    /** Launches into the main tabs and waits for the IM connection. */
    private void openList() {
        // Launches the app, waits for TabActivity, then waits until WKConnection reports
        // connected, so later pushes and syncs reach the app; on timeout the screen dump is the
        // failure message.
        app.launch();
        app.waitFor(TabActivity.class);
        assertTrue(app.screen(), app.waitFor(() -> WKConnection.getInstance().isConnected(), App.SHOW_MS));
    }

    /** A text message stored on the stand-in as sent at the given time (seconds); its client number. */
    private String message(String from, String channelId, byte channelType, String text, long time) {
        // The message is set up under the state's lock, so the server never sees it half made.
        State state = app.server.state;
        synchronized (state) {
            // The timestamp storeMessage gives is overwritten with time so the test fixes the
            // order; for example, 1000 for the private message and 2000 for the group one puts the
            // group first.
            State.Message message = state.storeMessage(from, channelId, channelType, null, text(text));
            message.timestamp = time;
            // Every user's conversation entry for this channel gets the same time, so the
            // conversation timestamps agree with the message.
            for (Map<String, State.Conversation> own : state.conversations.values()) {
                if (own.containsKey(message.channelKey)) {
                    own.get(message.channelKey).timestamp = time;
                }
            }
            return message.clientMsgNo;
        }
    }

    /**
     * Builds a text payload of type 1 with the text as content, the form used both for stored
     * messages and for sendMessage.
     */
    private static JSONObject text(String text) {
        JSONObject payload = new JSONObject();
        payload.put("type", 1);
        payload.put("content", text);
        return payload;
    }

    /** My setting of the person chat with friend on the stand-in. */
    private int setting(String key) {
        // fastjson's getIntValue gives 0 for a missing key, so an unset pin or mute reads as 0.
        synchronized (app.server.state) {
            return app.server.state.channelSetting(me, friend, (byte) 1).getIntValue(key);
        }
    }

    private ChatFragment chatFragment() {
        // Looks only in the current activity's support fragments, so TabActivity must be current
        // when this is called.
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) {
                return (ChatFragment) fragment;
            }
        }
        // Failing with the screen dump shows which screen was up instead.
        throw new AssertionError("no conversation list\n" + app.screen());
    }

    private List<String> channelIds() {
        // Ids are collected in adapter order, which is the order the rows are displayed.
        List<String> ids = new ArrayList<>();
        for (ChatConversationMsg row : chatFragment().adapter.getData()) {
            ids.add(row.uiConversationMsg.channelID);
        }
        return ids;
    }
}

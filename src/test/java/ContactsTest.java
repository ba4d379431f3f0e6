/*
 * Drives the contacts features through the app against the test server. It covers the friend
 * list's letter grouping, friend requests made by another user over HTTP, searching and applying
 * with a remark, uploading phone contacts, the contact chooser, group invitation and the friends'
 * online state. Every test logs in through ConversationTest.loggedIn and then opens the tabs
 * through openTabs, which waits for the IM connection and the friend sync before anything on
 * screen is touched. Other users act by calling the server's HTTP API with their own session
 * token, or by opening their own socket to the IM server.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.contacts.FriendUIEntity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.enity.MailListEntity;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.MailListActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.message.WKConnection;

import app.net.dns.MailListStore;
import harness.App;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import server.State;

/** Area 8: contacts and friends, from the main tabs against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @Rule
    public final App app = new App();

    /**
     * The logged-in uid, set first in every test; friend and systemFriend make friends with it.
     */
    private String me;
    /**
     * A counter that gives each account made by friend its own phone number.
     */
    private int phones;

    @Test
    public void contactsTabGroupsFriendsByPinyinLetterWithOthersLast() {
        me = ConversationTest.loggedIn(app);
        // Two Chinese names, a digit-led name and two Latin names, added out of order.
        for (String name : new String[]{"张三", "9Lives", "Alice", "李四", "Bob"}) {
            friend(name);
        }
        ContactsFragment contacts = openContacts();
        assertTrue(app.screen(), app.waitFor(() -> contacts.friendAdapter.getData().size() == 5, App.SHOW_MS));
        List<String> rows = new ArrayList<>();
        for (FriendUIEntity friend : contacts.friendAdapter.getData()) {
            rows.add(friend.pying.charAt(0) + ":" + friend.channel.channelName);
        }
        // Sorted by pinyin initial: 李四 files under L and 张三 under Z, while the digit-led name goes
        // to # after all the letters.
        assertEquals("[A:Alice, B:Bob, L:李四, Z:张三, #:9Lives]", rows.toString());
        app.show("新的朋友");
        app.show("保存的群聊");
    }

    @Test
    public void aFriendRequestShowsOnTheNewFriendsRowAndAcceptingItAddsTheFriend() throws Exception {
        me = ConversationTest.loggedIn(app);
        String bob = app.server.addAccount("13900000009", "pw", "Bob");
        openContacts();
        // Bob acts from his own session; the search result holds the vercode that his apply must
        // send.
        String token = app.server.state.startSession(bob);
        JSONObject found = api(token, "GET", "user/search?keyword=13800000001", null);
        api(token, "POST", "friend/apply", "{\"to_uid\":\"" + me + "\",\"remark\":\"我是Bob\",\"vercode\":\""
                + found.getJSONObject("data").getString("vercode") + "\"}");
        // The request reaches me live, and the new-friends row shows a badge of 1.
        assertEquals("1", ((TextView) app.show("msgCountTv")).getText().toString());
        app.click("新的朋友");
        app.waitFor(NewFriendsActivity.class);
        app.show("我是Bob");
        app.click("agreeBtn");
        app.show("已添加");
        // Accepting makes the server record us as friends, and back on the tabs the badge is gone.
        assertTrue(app.server.state.friendsOf(me).containsKey(bob));
        app.back();
        app.waitFor(TabActivity.class);
        app.show("Bob");
        assertFalse(app.screen(), app.screen().contains("#msgCountTv"));
    }

    @Test
    public void searchingAUserAndApplyingSendsTheRemarkCutTo20CharactersAndMarksTheRow() {
        me = ConversationTest.loggedIn(app);
        String bob = app.server.addAccount("13900000009", "pw", "Bob");
        openContacts();
        app.click("addIv");
        app.waitFor(AddFriendsActivity.class);
        app.type("searchEt", "13900000009");
        ((EditText) app.find("searchEt")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.show("Bob");
        app.click("applyBtn");
        // The prompt above the field, its hint, and the confirm button.
        app.show("请输入备注");
        // The remark field starts filled with my own name, so it is found by that text.
        assertEquals("请输入备注", ((EditText) app.show("我是Me")).getHint().toString());
        // 25 letters are typed, and the server receives only the first 20, A to T.
        app.type("我是Me", "ABCDEFGHIJKLMNOPQRSTUVWXY");
        app.click("确定");
        // The apply button leaves the found row once the request has been sent.
        assertTrue(app.screen(), app.waitFor(() -> app.find("applyBtn") == null, App.SHOW_MS));
        State.FriendApply apply = app.server.state.friendApplies.get(0);
        assertEquals(me + ">" + bob + ":ABCDEFGHIJKLMNOPQRST", apply.fromUid + ">" + apply.toUid + ":" + apply.remark);
    }

    @Test
    public void phoneContactsUploadOnlyTheNewNumbersAndAFoundAccountCanBeAskedToBeAFriend() {
        me = ConversationTest.loggedIn(app);
        String bob = app.server.addAccount("13900000009", "pw", "Bob");
        // Bob's number is written with spaces; the upload carries it as plain digits.
        phoneContacts("Bob", "139 0000 0009", "Carol", "13700000007", "Dave", "13600000006");
        openContacts();
        // Dave's number counts as uploaded before, so only Bob and Carol are sent, and the store
        // ends up holding all three.
        saveUploaded("13600000006");
        openMailList();
        app.show("Carol");
        app.show("applyBtn");
        assertEquals("[Bob:13900000009, Carol:13700000007]", uploaded());
        assertEquals(3, MailListStore.getMailList().size());
        // button1 is the dialog's positive button; the request goes to Bob, the one contact who
        // has an account.
        app.click("applyBtn");
        app.click("button1");
        assertTrue(app.screen(), app.waitFor(() -> "已发送申请".equals(app.toast()), App.SHOW_MS));
        assertEquals(bob, app.server.state.friendApplies.get(0).toUid);
    }

    @Test
    public void phoneContactsWithNoNewNumberSendNothingAndShowTheSavedOnes() {
        me = ConversationTest.loggedIn(app);
        phoneContacts("Carol", "13700000007");
        openContacts();
        // The only contact's number is already saved, so the upload list stays empty and the saved
        // number still shows.
        saveUploaded("13700000007");
        openMailList();
        app.show("13700000007");
        assertEquals("[]", uploaded());
    }

    @Test
    public void choosingAContactLeavesOutTheSystemUsersAndStartsTheChat() {
        me = ConversationTest.loggedIn(app);
        String alice = friend("Alice");
        // The two system uids are friends too, yet the chooser lists only Alice.
        systemFriend("fileHelper");
        systemFriend("u_10000");
        TabActivity tabs = openTabs();
        tabs.startActivity(new Intent(tabs, ChooseContactsActivity.class));
        ChooseContactsActivity chooser = app.waitFor(ChooseContactsActivity.class);
        app.show("Alice");
        assertEquals(1, chooser.contactsAdapter.getData().size());
        app.click("Alice");
        // With one pick the confirm button reads (1), and it opens a chat with Alice's uid.
        app.click("确定(1)");
        assertEquals(alice, app.waitFor(ChatActivity.class).getIntent().getStringExtra("channelId"));
    }

    @Test
    public void searchingTheChooserMatchesAPartOfAFriendsPinyin() {
        me = ConversationTest.loggedIn(app);
        friend("Alice");
        friend("张三");
        TabActivity tabs = openTabs();
        tabs.startActivity(new Intent(tabs, ChooseContactsActivity.class));
        ChooseContactsActivity chooser = app.waitFor(ChooseContactsActivity.class);
        // Waits up to 20 seconds, because the first pinyin sort runs in the background and is
        // slow.
        assertTrue(app.waitFor(() -> app.find("张三") != null, 20000));
        // zhang is part of 张三's pinyin, which leaves a single match.
        app.type("searchEt", "zhang");
        assertEquals(1, chooser.contactsAdapter.getData().size());
        app.show("张三");
    }

    @Test
    public void invitingToAGroupLeavesTheMembersAlreadyInUncheckable() {
        me = ConversationTest.loggedIn(app);
        String alice = friend("Alice");
        String bob = friend("Bob");
        String group = app.server.state.addGroup("Team", me, Arrays.asList(bob));
        TabActivity tabs = openTabs();
        WKIM.getInstance().getChannelMembersManager().syncMembers(group, (byte) 2);
        assertTrue(app.waitFor(() -> WKIM.getInstance().getChannelMembersManager().getMembersId(group, (byte) 2).size() == 2, App.SHOW_MS));
        tabs.startActivity(new Intent(tabs, ChooseContactsActivity.class).putExtra("type", 1).putExtra("groupId", group));
        ChooseContactsActivity chooser = app.waitFor(ChooseContactsActivity.class);
        app.show("Bob");
        // Bob is already a member, so clicking him selects nothing.
        app.click("Bob");
        assertTrue(chooser.selectedAdapter.getData().isEmpty());
        app.click("Alice");
        app.click("确定(1)");
        // Confirming adds Alice on the server and closes the chooser.
        assertTrue(app.screen(), app.waitFor(chooser::isFinishing, App.SHOW_MS));
        assertTrue(app.server.state.groups.get(group).members.contains(alice));
    }

    @Test
    public void friendsOnlineStateIsRefreshedWhenTheAppReturnsToTheFront() throws Exception {
        me = ConversationTest.loggedIn(app);
        String bob = friend("Bob");
        TabActivity tabs = openTabs();
        assertTrue(app.waitFor(() -> WKIM.getInstance().getChannelManager().getChannel(bob, (byte) 1) != null, App.SHOW_MS));
        // Bob starts offline, since no device of his is connected.
        assertEquals(0, WKIM.getInstance().getChannelManager().getChannel(bob, (byte) 1).online);
        ActivityController<?> front = topController();
        // Pausing and stopping the top activity sends the app to the back before Bob comes online.
        front.pause().stop();
        // Bob's socket stays open through the resume; bringing the app to the front refreshes the
        // friends' state, so online turns to 1.
        try (Socket bobsPhone = connect(bob)) {
            front.restart().resume();
            assertTrue(app.waitFor(() -> WKIM.getInstance().getChannelManager().getChannel(bob, (byte) 1).online == 1, App.SHOW_MS));
        }
    }

    /** A friend of mine on the stand-in; the uid. */
    private String friend(String name) {
        // The counter is appended to a fixed prefix, so friends get distinct numbers as long as
        // fewer than ten are made.
        String uid = app.server.addAccount("1390000000" + phones++, "pw", name);
        app.server.state.makeFriends(me, uid);
        return uid;
    }

    /** A system account (file helper, system notices) under its fixed uid, a friend of mine. */
    private void systemFriend(String uid) {
        State.Account account = new State.Account();
        account.uid = uid;
        account.name = uid;
        // Put straight into the accounts map under the chosen uid, holding the state's lock
        // because the server's threads read that map.
        synchronized (app.server.state) {
            app.server.state.accounts.put(uid, account);
        }
        app.server.state.makeFriends(me, uid);
    }

    /** Launches into the main tabs and waits for the IM connection and the friend list's sync. */
    private TabActivity openTabs() {
        app.launch();
        TabActivity tabs = app.waitFor(TabActivity.class);
        // The assertion message is the screen dump, shown if the connection never comes up.
        assertTrue(app.screen(), app.waitFor(() -> WKConnection.getInstance().isConnected(), App.SHOW_MS));
        app.waitForFriends(me);
        return tabs;
    }

    private ContactsFragment openContacts() {
        TabActivity tabs = openTabs();
        app.click("i_contacts");
        ContactsFragment[] shown = new ContactsFragment[1];
        // Polls the tab's fragments until the contacts fragment is attached; the array carries it
        // out of the lambda.
        assertTrue(app.waitFor(() -> (shown[0] = (ContactsFragment) tabs.getSupportFragmentManager().getFragments().stream()
                .filter(ContactsFragment.class::isInstance).findFirst().orElse(null)) != null, App.SHOW_MS));
        return shown[0];
    }

    /** The harness's controller of the activity on top, to send the app to the back and bring it to the front. */
    private ActivityController<?> topController() throws Exception {
        // Reads App's private stack of controllers by reflection; the last one belongs to the
        // activity on top.
        Field stack = App.class.getDeclaredField("stack");
        stack.setAccessible(true);
        List<?> controllers = (List<?>) stack.get(app);
        return (ActivityController<?>) controllers.get(controllers.size() - 1);
    }

    /** The phone's contacts, as name and number pairs, with the permission to read them. */
    private static void phoneContacts(String... pairs) {
        // Grants the permission, then registers a provider under the contacts authority.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Every query, whatever its uri or selection, returns all the pairs as rows in the
                // caller's projection. The projection must have exactly two columns, name then
                // number, or addRow throws.
                MatrixCursor cursor = new MatrixCursor(projection);
                for (int i = 0; i < pairs.length; i += 2) {
                    cursor.addRow(new Object[]{pairs[i], pairs[i + 1]});
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                // Only query is used; the other operations do nothing.
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** A number uploaded before, as the contacts screen keeps it. */
    private static void saveUploaded(String phone) {
        // Only the phone matters here; the zone is empty and the name is not checked.
        MailListEntity entity = new MailListEntity();
        entity.name = "Saved";
        entity.phone = phone;
        entity.zone = "";
        MailListStore.saveMailList(Arrays.asList(entity));
    }

    private void openMailList() {
        app.click("addIv");
        app.waitFor(AddFriendsActivity.class);
        app.click("mailListLayout");
        app.waitFor(MailListActivity.class);
    }

    /** The contacts the stand-in received from me, as "name:phone". */
    private String uploaded() {
        List<String> rows = new ArrayList<>();
        synchronized (app.server.state) {
            // An empty list if nothing was uploaded, which prints as [].
            for (JSONObject contact : app.server.state.mailLists.getOrDefault(me, new ArrayList<>())) {
                rows.add(contact.getString("name") + ":" + contact.getString("phone"));
            }
        }
        return rows.toString();
    }

    /** Another user's API call to the stand-in, with that user's session token. */
    private JSONObject api(String token, String method, String path, String body) throws Exception {
        // The test fails unless the server answers 200, and a body is written only when one is
        // given.
        HttpURLConnection connection = (HttpURLConnection) new URL(app.server.apiBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("token", token);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, connection.getResponseCode());
        return JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Another user's device connected to the IM server (the CONNECT frame, answered by CONNACK). */
    private Socket connect(String uid) throws Exception {
        // The frame is a type byte of 1, a four-byte big-endian length, then the JSON login with a
        // fresh session token; a reply starting with 2 means the login was accepted. The caller
        // closes the socket, which ends that device's connection.
        Socket socket = new Socket("127.0.0.1", app.server.im.port());
        byte[] login = ("{\"uid\":\"" + uid + "\",\"token\":\"" + app.server.state.startSession(uid) + "\"}").getBytes(StandardCharsets.UTF_8);
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.writeByte(1);
        out.writeInt(login.length);
        out.write(login);
        out.flush();
        assertEquals(2, new DataInputStream(socket.getInputStream()).readUnsignedByte());
        return socket;
    }
}

/*
 * Robolectric tests drive the chat app's group screens through the App rule and check both the
 * screen and the server's State after each step. Most tests build the group with team, then reach
 * the group detail through openGroupDetail, which sends a message from Alice and follows it from
 * the conversation list into the chat and its title. The fields me, alice, bob and group are set
 * by each test's setup and read later by the helpers and the waiting lambdas. refused waits for a
 * new toast with the server's refusal text, and pullUp drags a view to load more at a list's end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import app.group.GroupModel;

import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.group.DeleteGroupMemberActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.chat.uikit.group.GroupQrActivity;
import com.chat.uikit.group.UpdateGroupNameActivity;
import com.chat.uikit.group.WKAllMembersActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.message.WKConnection;

import harness.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Area 9: a group's detail and settings, its members, from the group chat, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own App;
     * launching, clicking, typing and waiting all go through it.
     */
    @Rule
    public final App app = new App();

    private String me;
    private String alice;
    private String bob;
    /**
     * The server's own record of the group: the assertions read its members, name, notice,
     * settings and invites straight after UI steps, so the app's requests must change this object
     * in place.
     */
    private State.Group group;

    @Test
    public void aNewUserCreatesAGroupWithTwoFriendsThenRenamesMutesSetsARemarkAndRemovesOne() {
        // Reuses ConversationTest's saved-session setup, which returns my account id.
        me = ConversationTest.loggedIn(app);
        alice = app.server.addAccount("13800000002", "123456", "Alice");
        bob = app.server.addAccount("13800000003", "123456", "Bob");
        // Only friends are offered in the contact chooser, so both must be friends before launch.
        app.server.state.makeFriends(me, alice);
        app.server.state.makeFriends(me, bob);
        app.launch();
        TabActivity tabs = app.waitFor(TabActivity.class);
        // Group requests need the IM connection, so nothing is clicked until it is up.
        assertTrue(app.waitFor(() -> WKConnection.getInstance().isConnected(), App.SHOW_MS));
        // Starting a group chat, once the friends are synced: the contact chooser with two picked.
        app.waitForFriends(me);
        tabs.startActivity(new Intent(tabs, ChooseContactsActivity.class));
        app.waitFor(ChooseContactsActivity.class);
        app.click("Alice");
        app.click("Bob");
        // The button label carries the number picked, so this text matches only once both friends
        // are ticked.
        app.click("确定(2)");
        // The chat opened after creating the group has the new group number as its channelId; the
        // server keeps me first, then the picks in click order.
        group = app.server.state.groups.get(app.waitFor(ChatActivity.class).channelId);
        assertEquals(Arrays.asList(me, alice, bob), group.members);
        app.click("titleCenterTv");
        app.waitFor(GroupDetailActivity.class);
        // The name loads after the screen opens, so this polls until the label matches the
        // server's group name.
        assertTrue(app.screen(), app.waitFor(() -> group.name.equals(text("groupNameTv")), App.SHOW_MS));
        // Rename; an empty name is not sent.
        app.click("groupNameLayout");
        app.waitFor(UpdateGroupNameActivity.class);
        app.type("nameEt", "");
        app.click("saveBtn");
        // An empty name is refused on the client, so the editor stays the current screen.
        assertTrue(app.current() instanceof UpdateGroupNameActivity);
        app.type("nameEt", "Dream Team");
        app.click("saveBtn");
        app.waitFor(GroupDetailActivity.class);
        assertEquals("Dream Team", group.name);
        assertTrue(app.screen(), app.waitFor(() -> "Dream Team".equals(text("groupNameTv")), App.SHOW_MS));
        // Mute: the user's own setting of the group.
        app.click("muteSwitchView");
        // Channel type 2 is the one used with group numbers throughout these tests; the local
        // channel record must turn muted.
        assertTrue(app.screen(), app.waitFor(() -> WKIM.getInstance().getChannelManager().getChannel(group.groupNo, (byte) 2).mute == 1, App.SHOW_MS));
        // The mute also reaches my own channel setting on the server, not the group's shared
        // settings.
        assertEquals(1, app.server.state.channelSetting(me, group.groupNo, (byte) 2).getIntValue("mute"));
        // My remark for the group, only mine.
        app.click("remarkLayout");
        app.type("remarkEt", "work");
        app.click("saveBtn");
        app.waitFor(GroupDetailActivity.class);
        // The remark is stored under my setting for the group, so other members are unaffected.
        assertEquals("work", app.server.state.channelSetting(me, group.groupNo, (byte) 2).getString("remark"));
        // Remove Bob: the member list no longer holds him.
        app.click("groupManageLayout");
        app.waitFor(GroupManageActivity.class);
        app.click("deleteLayout");
        app.waitFor(DeleteGroupMemberActivity.class);
        app.click("Bob");
        app.click("sureBtn");
        app.waitFor(GroupManageActivity.class);
        // Bob is gone and the remaining order is kept.
        assertEquals(Arrays.asList(me, alice), group.members);
        app.back();
        app.click("groupLayout");
        app.waitFor(WKAllMembersActivity.class);
        // The member list fills after the screen opens, so the wait covers both Bob's absence and
        // Alice's presence.
        assertTrue(app.screen(), app.waitFor(() -> app.find("Bob") == null && app.find("Alice") != null, App.SHOW_MS));
    }

    @Test
    public void aMemberWhoIsNoAdminCannotChangeGroupSwitchesOrRemoveOthersAndSeesMembers20APage() {
        team(false);
        openGroupDetail();
        // The notice, as the group-wide switches below.
        app.click("noticeLayout");
        // The notice editor is found by its current text, the notice set in team.
        app.type("Welcome", "mine now");
        refused(() -> app.click("确定"));
        // After the refusal the server's notice is unchanged.
        assertEquals("Welcome", group.notice);
        app.click("groupManageLayout");
        app.waitFor(GroupManageActivity.class);
        // Each refused switch goes back and shows the reason (GroupManageResultCallback, GroupSettingCallback).
        for (String id : new String[] {"allForbiddenSwitchView", "groupInviteConfirmSwitchView"}) {
            // The switch is taken before the click so its state can be read after the refusal.
            CompoundButton view = (CompoundButton) app.show(id);
            refused(() -> app.click(id));
            // The refused switch is back to unchecked.
            assertFalse(id, view.isChecked());
        }
        // No group-wide setting was stored on the server.
        assertEquals(0, group.settings.size());
        app.click("deleteLayout");
        app.waitFor(DeleteGroupMemberActivity.class);
        app.click("Bob");
        refused(() -> app.click("sureBtn"));
        // Bob is still a member after the refused removal.
        assertTrue(group.members.contains(bob));
        // All 24 members are listed 20 a page; loading more shows the last 4 from the server.
        app.back();
        // Two backs leave the delete screen and then the manage screen, landing on the group
        // detail.
        app.back();
        app.click("groupLayout");
        WKAllMembersActivity all = app.waitFor(WKAllMembersActivity.class);
        // team makes 3 named members plus 21 numbered ones (M10 to M30), 24 in all; the first page
        // shows 20.
        assertTrue(app.screen(), app.waitFor(() -> all.adapter.getData().size() == 20, App.SHOW_MS));
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        list.scrollToPosition(19);
        // Scrolling to the last loaded row and waiting until the list cannot scroll further makes
        // the pull below start at the list's end.
        assertTrue(app.waitFor(() -> !list.canScrollVertically(1), App.SHOW_MS));
        pullUp(app.find("refreshLayout"));
        // Loading more adds the last 4, bringing the list to all 24.
        assertTrue(app.screen(), app.waitFor(() -> all.adapter.getData().size() == 24, App.SHOW_MS));
        // A search gives at once the stored members that match, wherever they stand.
        List<Object> found = new ArrayList<>();
        // Page 1 of size 20 with the key "M30", the last account team adds; the callback may be
        // called for the local store and for the server, and only the local answer is kept.
        WKIM.getInstance().getChannelMembersManager().getWithPageOrSearch(group.groupNo, (byte) 2, "M30", 1, 20, (members, remote) -> {
            if (!remote) found.addAll(members);
        });
        // The assertion straight after the call relies on the local answer arriving before the
        // call returns; "M30" matches only that one member.
        assertEquals(1, found.size());
    }

    @Test
    public void theOwnerSeesTheGroupNoticeAndEditsIt() {
        team(true);
        openGroupDetail();
        assertTrue(app.screen(), app.waitFor(() -> "Welcome".equals(text("groupNoticeTv")), App.SHOW_MS));
        app.click("noticeLayout");
        app.type("Welcome", "Meeting at ten");
        app.click("确定");
        // The server's notice changes first; the screen label then follows.
        assertTrue(app.screen(), app.waitFor(() -> "Meeting at ten".equals(group.notice), App.SHOW_MS));
        assertTrue(app.screen(), app.waitFor(() -> "Meeting at ten".equals(text("groupNoticeTv")), App.SHOW_MS));
    }

    @Test
    public void theOwnerAddsAFriendFromTheMemberGrid() {
        team(true);
        String carol = app.server.addAccount("13800000004", "123456", "Carol");
        // Carol is my friend but not yet a member.
        app.server.state.makeFriends(me, carol);
        openGroupDetail();
        // The "+" tile of the member grid opens the contact chooser.
        app.click("+");
        app.waitFor(ChooseContactsActivity.class);
        app.click("Carol");
        app.click("确定(1)");
        app.waitFor(GroupDetailActivity.class);
        // As owner the add goes straight into the member list.
        assertTrue(group.members.contains(carol));
    }

    @Test
    public void aMemberWhoIsNoAdminInvitesWhenTheGroupAsksForConfirmation() {
        team(false);
        String carol = app.server.addAccount("13800000004", "123456", "Carol");
        app.server.state.makeFriends(me, carol);
        // Setting "invite" to 1 makes the group ask for confirmation before new members join.
        group.settings.put("invite", 1);
        openGroupDetail();
        Activity detail = app.current();
        // The chooser is started by hand with the extras that put it in invite mode for this
        // group.
        detail.startActivity(new Intent(detail, ChooseContactsActivity.class).putExtra("type", 1).putExtra("groupId", group.groupNo));
        app.waitFor(ChooseContactsActivity.class);
        app.click("Carol");
        app.click("确定(1)");
        // One pending invite is stored and the client shows its toast; both can arrive late, so
        // they are polled together.
        assertTrue(app.screen(), app.waitFor(() -> group.invites.size() == 1 && "邀请已发送".equals(app.toast()), App.SHOW_MS));
        assertEquals(Arrays.asList(carol), group.invites.values().iterator().next());
        // Carol waits for confirmation and is not yet a member.
        assertFalse(group.members.contains(carol));
    }

    /** Runs the step and waits for the server's refusal to show as a new toast. */
    private void refused(Runnable step) {
        // Counting the toasts first keeps an earlier toast with the same text from satisfying the
        // wait.
        int shown = ShadowToast.shownToastCount();
        step.run();
        assertTrue(app.screen(), app.waitFor(() -> ShadowToast.shownToastCount() > shown
                && "only the owner or a manager may do this".equals(app.toast()), App.SHOW_MS));
    }

    @Test
    public void theGroupQrCarriesTheLicenceIdAndScanningItOpensTheGroupChat() throws Exception {
        // The company code is set before launch so the app's config fetch brings it.
        app.server.state.setAppConfig("defaultCompanyCode", "ACME01");
        team(false);
        openGroupDetail();
        // The QR text depends on this config, so the screen is opened only after the client has
        // it.
        assertTrue(app.waitFor(() -> "ACME01".equals(MediaUrlHelper.getAppConfig().defaultCompanyCode), App.SHOW_MS));
        app.click("groupQrLayout");
        GroupQrActivity qrScreen = app.waitFor(GroupQrActivity.class);
        // The bitmap is made after the screen opens.
        assertTrue(app.screen(), app.waitFor(() -> qrScreen.qrBitmap != null, App.SHOW_MS));
        String text = ProfileTest.decode(qrScreen.qrBitmap);
        // The QR text ends with the MD5 of the company code, as GroupModel computes it.
        assertTrue(text, text.endsWith("?license_id=" + GroupModel.md5("ACME01")));
        // Scanning the decoded text as a user would must land in the group's chat.
        ProfileTest.scan(app, text);
        assertEquals(group.groupNo, app.waitFor(ChatActivity.class).channelId);
    }

    private String text(String id) {
        // Reads the shown text of the view with this id, for the polling checks above.
        return ((TextView) app.show(id)).getText().toString();
    }

    /** The group "Team" (notice "Welcome", 24 members, Alice and Bob among them; Alice's unless mine). */
    private void team(boolean mine) {
        me = ConversationTest.loggedIn(app);
        alice = app.server.addAccount("13800000002", "123456", "Alice");
        bob = app.server.addAccount("13800000003", "123456", "Bob");
        List<String> others = new ArrayList<>(Arrays.asList(me, alice, bob));
        // Adds 21 accounts, M10 to M30, so the group has 24 members with me, Alice and Bob first.
        for (int i = 10; i < 31; i++) {
            others.add(app.server.addAccount("139000000" + i, "123456", "M" + i));
        }
        // The owner is me when mine is true, otherwise Alice.
        String groupNo = app.server.state.addGroup("Team", mine ? me : alice, others);
        group = app.server.state.groups.get(groupNo);
        // Set directly on the server record, so the app first sees it when it loads the group.
        group.notice = "Welcome";
    }

    /** A finger drags the view's content 300 pixels up and lets go, as to load more at a list's end. */
    private void pullUp(View view) {
        // All events share one down time, as one gesture.
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Fifteen moves, from y 380 to 100 in steps of 20; each event time is start plus 400 minus
        // y, so y 380 comes at 20 ms and y 100 at 300 ms.
        for (int y = 380; y >= 100; y -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The finger lifts at 400 ms, 300 pixels above where it went down.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 400, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** I open the team's chat from Alice's message, then its title. */
    private void openGroupDetail() {
        JSONObject payload = new JSONObject();
        payload.put("type", 1);
        payload.put("content", "hello team");
        // A message from Alice puts the group conversation in my list, so it can be opened by its
        // text.
        app.server.sendMessage(alice, group.groupNo, (byte) 2, false, payload);
        app.launch();
        app.waitFor(TabActivity.class);
        app.click("会话");
        app.click("hello team");
        app.waitFor(ChatActivity.class);
        app.click("titleCenterTv");
        app.waitFor(GroupDetailActivity.class);
        // The group loaded with members before the test goes on.
        assertFalse(group.members.isEmpty());
        // Later steps open the contact chooser, which needs my friends synced.
        app.waitForFriends(me);
    }
}

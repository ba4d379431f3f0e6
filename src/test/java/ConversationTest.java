import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.uikit.TabActivity;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.fragment.ChatFragment;

import app.chat.service.WKUIKitApplication;
import harness.App;
import login.LoginPresenter;
import server.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area 5: the main tabs, the conversation list and its sync, notifications, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    @Rule
    public final App app = new App();

    private String me;
    private String friend;

    @Test
    public void syncedConversationsShowNewestFirst() {
        loggedIn();
        String group = app.server.state.addGroup("Team", friend, Collections.singletonList(me));
        message(friend, me, (byte) 1, "hello", 1000);
        message(friend, group, (byte) 2, "meeting", 2000);
        app.launch();
        app.waitFor(TabActivity.class);
        app.show("Team");
        app.show("Friend");
        assertEquals(List.of(group, friend), channelIds());
        app.show("meeting");
    }

    /** A user who logged in before: session saved the way the login saves it, the IM SDK set up. */
    private void loggedIn() {
        app.server.addServerId("10001");
        me = app.server.addAccount("13800000001", "pw", "Me");
        friend = app.server.addAccount("13800000002", "pw", "Friend");
        UserInfoEntity user = new UserInfoEntity();
        user.uid = me;
        user.name = "Me";
        user.token = app.server.state.startSession(me);
        user.rsa_public_key = "key";
        LoginPresenter.saveLoginInfo(user);
        BootInfo bootInfo = new BootInfo();
        bootInfo.setId("10001");
        MediaUrlHelper.saveBootInfo(bootInfo);
        PreferencesHelper.getInstance().putBoolean("show_agreement_dialog", false);
        WKUIKitApplication.prepareSession();
    }

    /** A text message stored on the stand-in as sent at the given time (seconds). */
    private void message(String from, String channelId, byte channelType, String text, long time) {
        JSONObject payload = new JSONObject();
        payload.put("type", 1);
        payload.put("content", text);
        State state = app.server.state;
        synchronized (state) {
            State.Message message = state.storeMessage(from, channelId, channelType, null, payload);
            message.timestamp = time;
            for (Map<String, State.Conversation> own : state.conversations.values()) {
                if (own.containsKey(message.channelKey)) {
                    own.get(message.channelKey).timestamp = time;
                }
            }
        }
    }

    private ChatFragment chatFragment() {
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) {
                return (ChatFragment) fragment;
            }
        }
        throw new AssertionError("no conversation list\n" + app.screen());
    }

    private List<String> channelIds() {
        List<String> ids = new ArrayList<>();
        for (ChatConversationMsg row : chatFragment().adapter.getData()) {
            ids.add(row.uiConversationMsg.channelID);
        }
        return ids;
    }
}

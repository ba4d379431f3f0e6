/*
 * Checks the start of the app from a cold launch. It covers the agreement dialog; routing to the
 * server-ID screen, to login or to the boot error; and the floating find page. Tests that need a
 * returning user call saveSession first, which writes what a login and a successful boot would
 * have stored, so the launch skips the agreement and races the saved server ID against the harness
 * server. The server can be told which IDs exist, are banned, or lack an API or TCP node, and each
 * case must produce its own message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.floatwindow.FloatIconWindow;
import app.floatwindow.FloatWindowHolder;
import app.floatwindow.FloatWindows;
import app.floatwindow.ResizeFloatWebWindow;

import com.chat.base.R;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.floating.fixed.WebContainerActivity;
import com.chat.base.racing.models.BootInfo;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.TabActivity;

import harness.App;

import login.LoginPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** Area 1: launch, agreement, routing, the server-ID screen and the floating find page, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final App app = new App();

    @Test
    public void launchShowsTheAgreementAndAgreeOpensTheServerIdScreen() {
        app.launch();
        app.show("用户协议与隐私政策");
        app.click("同意");
        app.waitFor(IDSettingActivity.class);
        // Agreeing clears the flag, so the dialog does not show on the next launch.
        assertFalse(PreferencesHelper.getInstance().getBoolean("show_agreement_dialog"));
    }

    @Test
    public void declineClosesTheApp() {
        app.launch();
        app.click("不同意");
        // Declining closes every screen, leaving no current activity.
        assertTrue(app.screen(), app.waitFor(() -> app.current() == null, App.SHOW_MS));
    }

    @Test
    public void savedServerIdRacesToLogin() {
        app.server.addServerId("10001");
        // A saved session for an existing ID, with no IM key, leads to login rather than to the
        // main tabs.
        saveSession("10001", "u0", null);
        app.launch();
        app.waitFor(WKLoginActivity.class);
    }

    @Test
    public void savedServerIdThatNoLongerExistsShowsTheBootErrorAndChangeIdGoesBack() {
        // 10002 was never added to the server, so the race fails with the not-found message.
        saveSession("10002", "u0", null);
        app.launch();
        app.show("服务器ID不存在");
        app.click("更换服务器ID");
        app.waitFor(IDSettingActivity.class);
    }

    @Test
    public void bootErrorShowsEachRefusalAndRetryRacesAgain() {
        app.server.addServerId("10004");
        app.server.banServerId("10004");
        saveSession("10004", "u0", null);
        app.launch();
        app.show("该服务器ID已被封禁");
        // Re-adding the ID without an API node lifts the ban, so the retry now fails on the API
        // address.
        app.server.addServerIdWithoutApiNode("10004");
        app.click("重试");
        app.show("API地址不可用");
        app.server.addServerIdWithoutTcpNode("10004");
        app.click("重试");
        app.show("TCP地址不可用");
    }

    @Test
    public void joiningAKnownServerIdOpensLogin() {
        app.openLogin();
        // Joining stores the server's API base URL as the one the app calls.
        assertEquals(app.server.apiBaseUrl(), MediaUrlHelper.apiBaseUrl());
    }

    @Test
    public void joinRefusesUnknownBannedAndNodelessIdsAndEmptyInput() {
        app.server.addServerId("10004");
        app.server.banServerId("10004");
        app.server.addServerIdWithoutApiNode("10005");
        app.server.addServerIdWithoutTcpNode("10006");
        app.launch();
        app.click("同意");
        String[][] refusals = {{"10003", "服务器ID不存在"}, {"10004", "该服务器ID已被封禁"},
                {"10005", "API地址不可用"}, {"10006", "TCP地址不可用"}};
        // Each refused ID must produce its own toast while the ID screen stays open.
        for (String[] refusal : refusals) {
            app.type("idEt", refusal[0]);
            app.click("joinBtn");
            assertTrue(app.screen(), app.waitFor(() -> refusal[1].equals(app.toast()), App.SHOW_MS));
        }
        assertTrue(app.current() instanceof IDSettingActivity);
        // With an empty ID, both the join button and the login link are disabled.
        app.type("idEt", "");
        assertFalse(app.find("joinBtn").isEnabled());
        assertFalse(app.find("loginTv").isEnabled());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        app.launch();
        app.click("《用户协议》");
        assertEquals("https://service.example/terms.html",
                shadowOf(app.waitFor(WKWebViewActivity.class).wkVBinding.webView).getLastLoadedUrl());
        app.back();
        app.click("《隐私政策》");
        assertEquals("https://docs.example/privacy.html",
                shadowOf(app.waitFor(WKWebViewActivity.class).wkVBinding.webView).getLastLoadedUrl());
    }

    @Test
    public void findIconOpensTheFindPageFullScreenAndInTheFloatingWindow() {
        // The find page URL comes from the app config and points at the server's own HTTP base.
        String findUrl = app.server.httpBase() + "/find";
        app.server.state.setAppConfig("findUrl", findUrl);
        app.server.addServerId("10001");
        // A real account and an IM key take this launch all the way to the main tabs.
        saveSession("10001", app.server.addAccount("13800000001", "pw", "Me"), "key");
        // Overlay permission lets the floating icon window be shown.
        ShadowSettings.setCanDrawOverlays(true);
        app.launch();
        app.waitFor(TabActivity.class);
        // The icon window is created after the tabs appear, so the test waits for it.
        assertTrue(app.waitFor(() -> FloatWindows.findWindow.value != null, App.SHOW_MS));
        FloatIconWindow icon = (FloatIconWindow) FloatWindows.findWindow.value;
        assertTrue(icon.showing);
        icon.findView(R.id.webIv).performClick();
        WebContainerActivity page = app.waitFor(WebContainerActivity.class);
        assertEquals(findUrl, shadowOf(page.webView).getLastLoadedUrl());
        // Shrinking moves the page into the resizable floating window and returns to the tabs.
        // assertSame checks that the same WebView was moved rather than a new one made.
        app.click("iv_window_web_smaller");
        app.waitFor(TabActivity.class);
        ResizeFloatWebWindow window = (ResizeFloatWebWindow) FloatWindowHolder.controller.webWindow;
        assertTrue(window.showing);
        assertSame(window.webContainer, page.webView.getParent());
        // Enlarging brings the page back full screen and hides the floating window.
        window.largerButton.performClick();
        app.waitFor(WebContainerActivity.class);
        assertFalse(window.showing);
        app.click("iv_window_web_close");
        app.waitFor(TabActivity.class);
        // Closing removes the floating web window altogether.
        assertNull(FloatWindowHolder.controller.webWindow);
    }

    /**
     * A user who logged in before (the IM key kept once a login gave one), the server ID saved
     * with the addresses it had, and the agreement accepted.
     */
    private void saveSession(String serverId, String uid, String rsaKey) {
        UserInfoEntity user = new UserInfoEntity();
        user.uid = uid;
        user.name = "Me";
        // startSession registers a token on the server, so requests that carry it are accepted.
        user.token = app.server.state.startSession(uid);
        user.rsa_public_key = rsaKey;
        LoginPresenter.saveLoginInfo(user);
        BootInfo bootInfo = new BootInfo();
        bootInfo.setId(serverId);
        bootInfo.setApiUrl(app.server.apiBaseUrl());
        bootInfo.setTcpAddress(app.server.imAddress());
        // With boot info saved, the launch skips the server-ID screen and races this ID.
        MediaUrlHelper.saveBootInfo(bootInfo);
        // Marks the agreement as accepted, so no dialog interrupts the launch.
        PreferencesHelper.getInstance().putBoolean("show_agreement_dialog", false);
    }
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKLoginActivity;

import harness.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area 1: launch, agreement, routing and the server-ID screen, from the launcher. */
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
        assertFalse(PreferencesHelper.getInstance().getBoolean("show_agreement_dialog"));
    }

    @Test
    public void declineClosesTheApp() {
        app.launch();
        app.click("不同意");
        assertTrue(app.screen(), app.waitFor(() -> app.current() == null, App.SHOW_MS));
    }

    @Test
    public void savedServerIdRacesToLogin() {
        app.server.addServerId("10001");
        saveSession("10001");
        app.launch();
        app.waitFor(WKLoginActivity.class);
    }

    @Test
    public void savedServerIdThatNoLongerExistsShowsTheBootErrorAndChangeIdGoesBack() {
        saveSession("10002");
        app.launch();
        app.show("服务器ID不存在");
        app.click("更换服务器ID");
        app.waitFor(IDSettingActivity.class);
    }

    @Test
    public void bootErrorRetryRacesAgain() {
        saveSession("10002");
        app.launch();
        app.show("服务器ID不存在");
        app.server.addServerId("10002");
        app.click("重试");
        app.waitFor(WKLoginActivity.class);
    }

    @Test
    public void joiningAKnownServerIdOpensLogin() {
        app.server.addServerId("10001");
        app.launch();
        app.click("同意");
        app.type("idEt", "10001");
        app.click("joinBtn");
        app.waitFor(WKLoginActivity.class);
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
        for (String[] refusal : refusals) {
            app.type("idEt", refusal[0]);
            app.click("joinBtn");
            assertTrue(app.screen(), app.waitFor(() -> refusal[1].equals(app.toast()), App.SHOW_MS));
        }
        assertTrue(app.current() instanceof IDSettingActivity);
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

    /** A user logged in before, with the server ID saved, and the agreement accepted. */
    private static void saveSession(String serverId) {
        UserInfoEntity user = new UserInfoEntity();
        user.token = "saved-token";
        user.name = "Tester";
        MediaUrlHelper.saveUserInfo(user);
        BootInfo bootInfo = new BootInfo();
        bootInfo.setId(serverId);
        MediaUrlHelper.saveBootInfo(bootInfo);
        PreferencesHelper.getInstance().putBoolean("show_agreement_dialog", false);
    }
}

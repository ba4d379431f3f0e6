import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
    }

    @Test
    public void declineClosesTheApp() {
        app.launch();
        app.click("不同意");
        assertTrue(app.screen(), app.waitFor(() -> app.current() == null, App.SHOW_MS));
    }

    @Test
    public void savedServerIdThatNoLongerExistsShowsTheBootErrorAndChangeIdGoesBack() {
        UserInfoEntity user = new UserInfoEntity();
        user.token = "saved-token";
        MediaUrlHelper.saveUserInfo(user);
        BootInfo bootInfo = new BootInfo();
        bootInfo.setId("10002");
        MediaUrlHelper.saveBootInfo(bootInfo);
        PreferencesHelper.getInstance().putBoolean("show_agreement_dialog", false);
        app.launch();
        app.show("服务器ID不存在");
        app.click("更换服务器ID");
        app.waitFor(IDSettingActivity.class);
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
    public void joiningAnUnknownServerIdSaysSoAndStays() {
        app.launch();
        app.click("同意");
        app.type("idEt", "10003");
        app.click("joinBtn");
        assertTrue(app.screen(), app.waitFor(() -> "服务器ID不存在".equals(app.toast()), App.SHOW_MS));
        assertTrue(app.current() instanceof IDSettingActivity);
    }
}

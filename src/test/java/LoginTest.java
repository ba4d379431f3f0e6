/*
 * Covers login and account flows through the real screens against the App rule's server. These
 * include password login behind a slide captcha and its refusals, the device lock with an SMS
 * code, login and auto-registration through a server-ID link, registration, password reset,
 * third-party login, and QR-code web and PC login confirmation. They also cover logout, switching
 * server and deleting the account. Each test seeds accounts, config or codes in the server's
 * State, drives the UI by id or label, and checks the server's records (sessions keyed by token,
 * accounts, smsCodes, webLogins) against the token the app keeps in MediaUrlHelper.
 * scanFromTheMeTab and meRow assume the main tabs are already showing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.MediaUrlHelper;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.InputLoginAuthVerifCodeActivity;
import com.chat.login.ui.LoginAuthActivity;
import com.chat.login.ui.PCLoginViewActivity;
import com.chat.login.ui.PerfectUserInfoActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKRegisterActivity;
import com.chat.login.ui.WKResetLoginPwdActivity;
import com.chat.login.ui.WKWebLoginConfirmActivity;
import com.chat.scan.WKScanActivity;
import com.chat.uikit.TabActivity;
import com.chat.uikit.user.UpdateLoginPwdActivity;
import com.chat.uikit.user.DeregisterActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.message.WKConnection;

import app.group.GroupModel;
import harness.App;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Area 2: login and account, from the launcher through the server-ID screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Each test gets its own App and server, so accounts and sessions never carry over.
     */
    @Rule
    public final App app = new App();

    @Test
    public void phoneAndPasswordBehindTheCaptchaOpenTheMainTabs() {
        // addAccount returns the new account's uid, which the session check below compares
        // against.
        String uid = app.server.addAccount("13800000001", "secret1", "Tester");
        WKLoginActivity login = app.openLogin();
        app.type("nameEt", "13800000001");
        app.type("pwdEt", "secret1");
        app.click("loginBtn");
        // The captcha appears after the login tap; true completes the slide.
        app.slideCaptcha(login.wkVBinding.captchaView, true);
        app.waitFor(TabActivity.class);
        // The server maps each session token to a uid, and the token the app stored must map to
        // this account.
        assertEquals(uid, app.server.state.sessions.get(MediaUrlHelper.getToken()));
        // Login must also have left a non-empty RSA public key in the IM command manager.
        assertTrue(!WKIM.getInstance().getCMDManager().getRSAPublicKey().isEmpty());
        assertTrue(app.screen(), app.waitFor(() -> WKConnection.getInstance().isConnected(), App.SHOW_MS));
    }

    @Test
    public void wrongPasswordUnknownPhoneAndMissedCaptchaAreRefused() {
        app.server.addAccount("13800000001", "secret1", "Tester");
        WKLoginActivity login = app.openLogin();
        // Each refusal's message differs from the one before, so each wait sees its own toast.
        String[][] tries = {{"13800000001", "wrong", "true", "wrong account or password"},
                {"13800000001", "secret1", "false", "captcha check failed"},
                {"13900000009", "secret1", "true", "wrong account or password"}};
        for (String[] attempt : tries) {
            app.type("nameEt", attempt[0]);
            app.type("pwdEt", attempt[1]);
            app.click("loginBtn");
            // The third column, parsed as a boolean, decides whether the slide succeeds.
            app.slideCaptcha(login.wkVBinding.captchaView, Boolean.parseBoolean(attempt[2]));
            assertTrue(app.screen(), app.waitFor(() -> attempt[3].equals(app.toast()), App.SHOW_MS));
        }
        // After all three refusals the login screen remains and no session exists.
        assertTrue(app.current() instanceof WKLoginActivity);
        assertTrue(app.server.state.sessions.isEmpty());
    }

    @Test
    public void aLockedDeviceIsVerifiedByCodeAndThenLoggedIn() {
        String uid = app.server.addAccount("13800000002", "secret2", "Tester");
        // The device lock is set before login, so a correct password leads to the verification
        // screen instead of the tabs.
        app.server.state.accounts.get(uid).deviceLock = true;
        WKLoginActivity login = app.openLogin();
        app.type("nameEt", "13800000002");
        app.type("pwdEt", "secret2");
        app.click("loginBtn");
        app.slideCaptcha(login.wkVBinding.captchaView, true);
        app.waitFor(LoginAuthActivity.class);
        app.click("loginAuthBtn");
        app.waitFor(InputLoginAuthVerifCodeActivity.class);
        // A code the test expects the server to reject.
        app.type("verfiEt", "000000");
        app.click("sureBtn");
        assertTrue(app.screen(), app.waitFor(() -> "wrong verification code".equals(app.toast()), App.SHOW_MS));
        // A minute on, the screen's own button sends a new code, which logs in.
        String first = app.server.state.smsCodes.get("auth/" + uid);
        // 61 seconds of main-looper time pass the resend button's one-minute wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.click("getVerfiCodeBtn");
        // A resent code must differ from the first one.
        assertTrue(app.waitFor(() -> !first.equals(app.server.state.smsCodes.get("auth/" + uid)), App.SHOW_MS));
        app.type("verfiEt", app.server.state.smsCodes.get("auth/" + uid));
        app.click("sureBtn");
        app.waitFor(TabActivity.class);
        assertEquals(uid, app.server.state.sessions.get(MediaUrlHelper.getToken()));
    }

    @Test
    public void theLoginLinkAutoRegistersThisDeviceWhenTheConfigSaysSoAndLogsItInAgainAfterLoggingOut() {
        // Registers the server ID that the link screen below accepts.
        app.server.addServerId("10001");
        // With phoneNoRegister at 1 the link registers this device automatically, and the company
        // code "86" becomes the prefix of the phone number the server uses.
        app.server.state.setAppConfig("phoneNoRegister", 1);
        app.server.state.setAppConfig("defaultCompanyCode", "86");
        app.launch();
        // Taps the first-launch button by its label.
        app.click("同意");
        app.type("idEt", "10001");
        app.click("loginTv");
        app.waitFor(TabActivity.class);
        // The auto-registered account's phone is "86" followed by the device id.
        State.Account account = app.server.state.accountByPhone("86" + MediaUrlHelper.getDeviceId());
        assertEquals(account.uid, app.server.state.sessions.get(MediaUrlHelper.getToken()));
        // After logging out, the same link on this device logs the same account in again.
        meRow("退出登录");
        app.waitFor(IDSettingActivity.class);
        app.type("idEt", "10001");
        app.click("loginTv");
        app.waitFor(TabActivity.class);
        // The same uid comes back, so logging in again creates no second account.
        assertEquals(account.uid, app.server.state.sessions.get(MediaUrlHelper.getToken()));
    }

    @Test
    public void otherwiseTheLinkOpensLoginWhereANewAccountFillsInItsName() {
        // Without the auto-register config, the link only opens the login screen.
        app.server.addServerId("10001");
        app.launch();
        app.click("同意");
        app.type("idEt", "10001");
        app.click("loginTv");
        app.waitFor(WKLoginActivity.class);
        app.click("registerBtn");
        app.waitFor(WKRegisterActivity.class);
        app.type("nameEt", "13800000003");
        app.type("pwdEt", "secret3");
        app.type("pwdAgainEt", "secret3");
        app.click("registerBtn");
        app.waitFor(PerfectUserInfoActivity.class);
        app.type("nameEt", "Newcomer");
        app.click("sureBtn");
        app.waitFor(TabActivity.class);
        // The name typed on the last screen is saved to the account.
        assertEquals("Newcomer", app.server.state.accountByPhone("13800000003").name);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        String uid = app.server.addAccount("13800000004", "old4", "Tester");
        app.openLogin();
        app.click("forgetPwdTv");
        // An unregistered number is tried first and must be refused with its own toast.
        app.type("nameEt", "13900000009");
        app.click("getVerCodeBtn");
        assertTrue(app.screen(), app.waitFor(() -> "该手机号未注册".equals(app.toast()), App.SHOW_MS));
        app.type("nameEt", "13800000004");
        app.click("getVerCodeBtn");
        assertTrue(app.screen(), app.waitFor(() -> "验证码已发送".equals(app.toast()), App.SHOW_MS));
        // The reset code is stored under "0086/" plus the phone number.
        app.type("verfiEt", app.server.state.smsCodes.get("0086/13800000004"));
        app.type("pwdEt", "new4");
        app.click("sureBtn");
        app.waitFor(WKLoginActivity.class);
        // The server keeps the new password exactly as typed.
        assertEquals("new4", app.server.state.accounts.get(uid).password);
    }

    @Test
    public void thirdPartyLoginOpensTheMainTabs() {
        // thirdPartyUid tells the server which account a third-party login resolves to.
        app.server.state.thirdPartyUid = app.server.addAccount("13800000005", "pw5", "Tester");
        app.openLogin();
        app.click("第三方登录");
        app.click("loginBtn");
        app.waitFor(TabActivity.class);
        assertEquals(app.server.state.thirdPartyUid, app.server.state.sessions.get(MediaUrlHelper.getToken()));
    }

    @Test
    public void aScannedWebLoginCodeIsConfirmed() {
        String uid = loggedIn();
        app.server.state.setAppConfig("defaultCompanyCode", "ACME01");
        // The web login "w1" starts with an empty uid and must hold this user's uid after
        // confirming.
        app.server.state.webLogins.put("w1", "");
        JSONObject data = new JSONObject();
        data.put("auth_code", "w1");
        // addQrCode returns the code that goes into the scanned link.
        String code = app.server.state.addQrCode("loginConfirm", data);
        app.launch();
        app.waitFor(TabActivity.class);
        // The scanned link carries a license_id derived from the company code, so the app must
        // have fetched the config before the scan.
        assertTrue(app.waitFor(() -> "ACME01".equals(MediaUrlHelper.getAppConfig().defaultCompanyCode), App.SHOW_MS));
        scanFromTheMeTab(code);
        app.waitFor(WKWebLoginConfirmActivity.class);
        app.click("sureBtn");
        app.waitFor(TabActivity.class);
        assertEquals(uid, app.server.state.webLogins.get("w1"));
    }

    @Test
    public void aPcLoginConfirmedByCodeShowsInTheChatListAndIsEnded() {
        String uid = loggedIn();
        app.server.state.setAppConfig("defaultCompanyCode", "ACME01");
        app.server.state.webLogins.put("p1", "");
        // A QR code whose data has no auth_code.
        String empty = app.server.state.addQrCode("loginConfirm", new JSONObject());
        JSONObject data = new JSONObject();
        data.put("auth_code", "p1");
        String code = app.server.state.addQrCode("loginConfirm", data);
        app.launch();
        app.waitFor(TabActivity.class);
        assertTrue(app.waitFor(() -> "ACME01".equals(MediaUrlHelper.getAppConfig().defaultCompanyCode), App.SHOW_MS));
        // A login code without an auth code is taken and the scanner closes, with nothing to confirm.
        scanFromTheMeTab(empty);
        assertTrue(app.screen(), app.waitFor(() -> app.current() instanceof TabActivity, App.SHOW_MS));
        // A row takes one tap in half a second.
        app.waitFor(() -> false, 500);
        scanFromTheMeTab(code);
        app.waitFor(WKWebLoginConfirmActivity.class);
        app.click("sureBtn");
        app.waitFor(TabActivity.class);
        app.click("i_chat");
        app.click("pcLoginTv");
        app.waitFor(PCLoginViewActivity.class);
        // A refused logout says why and keeps the screen.
        String token = MediaUrlHelper.getToken();
        // Removing the session makes the server refuse the logout, which must show a toast and
        // keep the screen.
        app.server.state.sessions.remove(token);
        app.click("loginOutTv");
        assertTrue(app.screen(), app.waitFor(() -> "not logged in".equals(app.toast()), App.SHOW_MS));
        assertTrue(app.current() instanceof PCLoginViewActivity);
        // The session is restored, so the second logout succeeds.
        app.server.state.sessions.put(token, uid);
        app.click("loginOutTv");
        app.waitFor(TabActivity.class);
        // The account's pcOnline flag is cleared, and the row is no longer shown in the chat list.
        assertTrue(!app.server.state.accounts.get(uid).pcOnline);
        assertTrue(app.screen(), app.waitFor(() -> app.find("pcLoginTv") == null, App.SHOW_MS));
    }

    @Test
    public void joiningAServerHandsItsAddressOnForWebPages() {
        app.openLogin();
        assertTrue(!MediaUrlHelper.apiBaseUrl().isEmpty());
        // Joining a server sets the web base URL to the same address as the API base.
        assertEquals(MediaUrlHelper.apiBaseUrl(), MediaUrlHelper.webBaseUrl);
    }

    @Test
    public void theChangePasswordLinkOpensThePasswordReset() {
        loggedIn();
        app.launch();
        app.waitFor(TabActivity.class);
        app.click("i_my");
        app.click("headLayout");
        app.click("updatePwdLayout");
        app.waitFor(UpdateLoginPwdActivity.class);
        // The link on the change-password screen leads to the reset screen.
        app.click("forgetPwdTv");
        app.waitFor(WKResetLoginPwdActivity.class);
    }

    @Test
    public void logOutFromTheMeTabEndsTheSessionAndShowsTheServerIdScreen() {
        loggedIn();
        app.launch();
        app.waitFor(TabActivity.class);
        meRow("退出登录");
        app.waitFor(IDSettingActivity.class);
        // Logout removes the session on the server and clears the token in the app.
        assertTrue(app.server.state.sessions.isEmpty());
        assertTrue(MediaUrlHelper.getToken().isEmpty());
        app.back();
        // Back from the server-ID screen leaves no current activity.
        assertTrue(app.screen(), app.waitFor(() -> app.current() == null, App.SHOW_MS));
    }

    @Test
    public void switchServerFromTheMeTabShowsTheServerIdScreen() {
        loggedIn();
        app.launch();
        app.waitFor(TabActivity.class);
        // The row is tapped by its label.
        meRow("更换服务器ID");
        app.waitFor(IDSettingActivity.class);
        assertTrue(app.server.state.sessions.isEmpty());
        assertTrue(MediaUrlHelper.getToken().isEmpty());
    }

    @Test
    public void deleteTheAccountWithItsCode() {
        String uid = loggedIn();
        // A known deletion code is stored under "destroy/" plus the uid.
        app.server.state.smsCodes.put("destroy/" + uid, "246810");
        app.launch();
        app.waitFor(TabActivity.class);
        meRow("注销账号");
        app.waitFor(DeregisterActivity.class);
        app.click("deregisterBtn");
        // Tapping with no code shows the toast at once, so it is checked without a wait.
        assertEquals("请输入验证码", app.toast());
        app.type("verfiEt", "111111");
        app.click("deregisterBtn");
        // Each submit asks for confirmation in a dialog.
        app.click("确定");
        assertTrue(app.screen(), app.waitFor(() -> "wrong verification code".equals(app.toast()), App.SHOW_MS));
        app.type("verfiEt", "246810");
        app.click("deregisterBtn");
        app.click("确定");
        app.waitFor(IDSettingActivity.class);
        // The account is gone from the server and the app's token is empty.
        assertTrue(!app.server.state.accounts.containsKey(uid));
        assertTrue(MediaUrlHelper.getToken().isEmpty());
    }

    /** The Me tab's scan row opens the scanner, whose camera frame reads the code's link. */
    private void scanFromTheMeTab(String code) {
        app.click("i_my");
        app.click("扫一扫");
        // Only the Result text matters here: the link to the code, with license_id set to the md5
        // of the company code; the empty frame and 1×1 metadata fill the rest.
        app.waitFor(WKScanActivity.class).onScanResultCallback(new AnalyzeResult<>(new byte[0], 0, new FrameMetadata(1, 1, 0),
                new Result("/v1/qrcode/" + code + "?license_id=" + GroupModel.md5("ACME01"), null, null, BarcodeFormat.QR_CODE)));
        // Waits 300 ms so the scanner can act on the result before the caller checks the screen.
        app.waitFor(() -> false, 300);
    }

    /** Opens the Me tab, scrolls its list to the end as a user would, and taps the row. */
    private void meRow(String label) {
        app.click("i_my");
        RecyclerView rows = (RecyclerView) app.show("recyclerView");
        // Scrolls to the last row, so rows below the fold are laid out and the label can be found.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        app.click(label);
    }

    /** Logged in before, as ConversationTest sets it up. */
    private String loggedIn() {
        // Uses the same setup as ConversationTest and returns the logged-in uid.
        return ConversationTest.loggedIn(app);
    }
}

/*
 * Drives the profile area end to end under Robolectric. Each test logs in through the App harness,
 * taps through the tab labelled 我 to a screen, acts there, and then checks two things: what the
 * screen shows, and what the harness server's State recorded. Several tests clear State.sessions
 * so the server refuses requests as if the user had signed out elsewhere, and some restore a saved
 * copy of that map afterwards. The helpers at the end fake what a device would supply: a gallery
 * pick, the crop confirmation, a camera frame handed to the scanner, and a ZXing decode of the
 * rendered QR bitmap. The static scan and decode helpers take everything they need as parameters,
 * so any App can be passed in.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.group.GroupModel;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.MediaUrlHelper;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.redenvelop.WalletActivity;
import com.chat.scan.WKScanActivity;
import com.chat.scan.WKScanOtherResultActivity;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.setting.LockSettingActivity;
import com.chat.uikit.user.BindPhoneActivity;
import com.chat.uikit.user.MyHeadPortraitActivity;
import com.chat.uikit.user.MyInfoActivity;
import com.chat.uikit.user.ScreenLockPwdActivity;
import com.chat.uikit.user.SetUserRemarkActivity;
import com.chat.uikit.user.UpdateLoginPwdActivity;
import com.chat.uikit.user.UpdateUserInfoActivity;
import com.chat.uikit.user.UserQrActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import harness.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;

import server.State;

/** Area 3: the Me tab, my info, QR codes, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * JUnit creates a new test instance for every test method, so every test gets a new App.
     */
    @Rule
    public final App app = new App();

    /** The main tabs keep the last tab in a static field: the next test starts on the conversations again. */
    @After
    public void showTheFirstTabNextTime() {
        // Zero selects the first tab. The reset runs after each test, so the outcome does not
        // depend on which test ran before.
        TabActivity.tabState = 0;
    }

    @Test
    public void aNewUserChangesNicknameAndGenderInMyInfoAndSeesBothAfterReopening() {
        // addAccount returns the new uid, which keys State.accounts. Holding the server's Account
        // lets the test read the stored name and sex directly.
        State.Account me = app.server.state.accounts.get(app.server.addAccount("13800000001", "secret1", "Tester"));
        WKLoginActivity login = app.openLogin();
        app.type("nameEt", "13800000001");
        app.type("pwdEt", "secret1");
        app.click("loginBtn");
        // The login request goes out only once the slide captcha is passed; true makes the slide
        // land on its gap.
        app.slideCaptcha(login.wkVBinding.captchaView, true);
        app.waitFor(TabActivity.class);
        // click accepts either a view id name or visible text, and this file uses both. Here the
        // tab is found by its label.
        app.click("我");
        app.click("headLayout");
        app.waitFor(MyInfoActivity.class);
        app.click("nickNameLayout");
        app.waitFor(UpdateUserInfoActivity.class);
        app.type("nameEt", "Neo");
        app.click("saveBtn");
        app.waitFor(MyInfoActivity.class);
        // Saving the name returns to MyInfoActivity, which must already show the new nickname
        // without reopening.
        assertEquals("Neo", text("nickNameTv"));
        app.click("sexLayout");
        app.click("女");
        // The sex change is saved asynchronously, so the label is polled for up to App.SHOW_MS.
        // app.screen() supplies the failure message.
        assertTrue(app.screen(), app.waitFor(() -> "女".equals(text("sexTv")), App.SHOW_MS));
        assertEquals("Neo", me.name);
        // Picking 女 must reach the server as sex 0.
        assertEquals(0, me.sex);
        app.back();
        app.waitFor(TabActivity.class);
        // Back on the tab, the header's nameTv reflects the edit too.
        assertEquals("Neo", text("nameTv"));
        app.click("headLayout");
        app.waitFor(MyInfoActivity.class);
        // Reopening the screen reads both values again, and both must survive.
        assertEquals("Neo", text("nickNameTv"));
        assertTrue(app.screen(), app.waitFor(() -> "女".equals(text("sexTv")), App.SHOW_MS));
    }

    @Test
    public void changingThePasswordNeedsTheCurrentOneAndSignsOut() {
        // The account from login() has the password pw, which the later steps use as the current
        // one.
        State.Account me = login();
        app.click("我");
        app.click("headLayout");
        app.click("updatePwdLayout");
        app.waitFor(UpdateLoginPwdActivity.class);
        app.type("originPwdEt", "wrong");
        app.type("pwdEt", "secret2");
        app.type("againPwdEt", "secret2");
        app.click("sureBtn");
        // A wrong current password is refused by the server with this toast, and the stored
        // password stays unchanged.
        assertTrue(app.screen(), app.waitFor(() -> "wrong password".equals(app.toast()), App.SHOW_MS));
        assertEquals("pw", me.password);
        // Only the current password is retyped; the two new ones typed above are still in their
        // fields.
        app.type("originPwdEt", "pw");
        app.click("sureBtn");
        // A successful change signs the user out, which lands on the server-ID screen rather than
        // the login screen.
        app.waitFor(IDSettingActivity.class);
        assertEquals("secret2", me.password);
    }

    @Test
    public void meTabMarksTheGeneralRowWhileANewerVersionIsOfferedAndOpensRegisteredRows() {
        // The server offers version 99.0.0, above the app's own, so an update prompt appears after
        // login.
        app.server.state.setAndroidVersion("99.0.0", "https://download.example/app.apk", false);
        login();
        // The update prompt shows first and has to be dismissed with back before the tabs can be
        // used.
        app.show("发现新版本");
        app.back();
        app.click("我");
        // The row is drawn again when the check's answer comes, so it is looked up each time.
        assertTrue(app.screen(), app.waitFor(() -> ((View) app.show("通用").getParent()).findViewById(R.id.newVersionIv).getVisibility() == View.VISIBLE, App.SHOW_MS));
        // show returns the label, and its parent is the row that holds the newVersionIv marker.
        View wallet = (View) app.show("钱包").getParent();
        assertEquals(View.GONE, wallet.findViewById(R.id.newVersionIv).getVisibility());
        // The wallet module's row opens the wallet module's screens.
        app.click("钱包");
        // Comparing packages lets any wallet-module screen pass. That includes WalletActivity and
        // also the pay-password screen that WalletTest shows a user without one is sent to.
        assertTrue(app.screen(), app.waitFor(() -> app.current().getClass().getPackage() == WalletActivity.class.getPackage(), App.SHOW_MS));
    }

    @Test
    public void myQrCodeCarriesTheLicenceIdAndScanningChecksIt() throws Exception {
        // The company code reaches the app through the app config the server returns after login.
        app.server.state.setAppConfig("defaultCompanyCode", "ACME01");
        State.Account me = login();
        // The config arrives asynchronously. The test waits for it before opening the QR screen,
        // whose code embeds it.
        assertTrue(app.waitFor(() -> "ACME01".equals(MediaUrlHelper.getAppConfig().defaultCompanyCode), App.SHOW_MS));
        app.click("我");
        app.click("headLayout");
        app.click("qrLayout");
        app.waitFor(UserQrActivity.class);
        ImageView qr = (ImageView) app.show("qrIv");
        // The QR image is drawn only after the server answers, so the test waits for a drawable.
        assertTrue(app.screen(), app.waitFor(() -> qr.getDrawable() != null, App.SHOW_MS));
        // ZXing decodes the rendered bitmap back to the text the code carries.
        String text = decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        // The expected shape is /v1/qrcode/, then the code, then ?license_id= and the md5 of the
        // company code.
        assertTrue(text, text.startsWith("/v1/qrcode/") && text.endsWith("?license_id=" + GroupModel.md5("ACME01")));
        // substring(11, …) skips the 11 characters of /v1/qrcode/ and stops at '?', leaving the
        // code the server registered. That code's data must name this user.
        assertEquals(me.uid, app.server.state.qrCodes.get(text.substring(11, text.indexOf('?'))).getJSONObject("data").getString("uid"));
        // The same code made for another company is refused before the server is asked.
        scan(app, text.replace(GroupModel.md5("ACME01"), GroupModel.md5("OTHER02")));
        assertTrue(app.waitFor(() -> "无效的二维码".equals(app.toast()), App.SHOW_MS));
        // A web page opens in the web view.
        scan(app, "https://www.example.com/page");
        // The scanned text reaches the web view unchanged, as its url extra.
        assertEquals("https://www.example.com/page", app.waitFor(WKWebViewActivity.class).getIntent().getStringExtra("url"));
        // A bare company code is neither a link nor one of the app's codes: it is shown as text.
        scan(app, "ACME01");
        app.waitFor(WKScanOtherResultActivity.class);
        // The raw text must be visible on the result screen.
        app.show("ACME01");
    }

    @Test
    public void aPickedAvatarIsCroppedUploadedAndShownWithANewCacheKeyAndARefusedUploadIsReported() throws Exception {
        State.Account me = login();
        // The picker needs read access to images. Granting it on the shadow application keeps a
        // permission prompt out of the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        app.click("我");
        // The first headLayout tap opens my info. The second, on that screen's avatar row, opens
        // the avatar screen.
        app.click("headLayout");
        app.click("headLayout");
        app.waitFor(MyHeadPortraitActivity.class);
        pickAndCrop();
        // The server stores the upload under avatar/ followed by the uid.
        assertTrue(app.screen(), app.waitFor(() -> app.server.state.file("avatar/" + me.uid) != null, App.SHOW_MS));
        // A non-null key shows that the local channel was updated after the upload.
        assertTrue(app.waitFor(() -> channel(me.uid).avatarCacheKey != null, App.SHOW_MS));
        String key = channel(me.uid).avatarCacheKey;
        // Signed out elsewhere: the server refuses the next upload, the screen says so, the key stays.
        app.server.state.sessions.clear();
        pickAndCrop();
        assertTrue(app.screen(), app.waitFor(() -> "not logged in".equals(app.toast()), App.SHOW_MS));
        // A refused upload leaves the key as it was, so the old avatar stays cached.
        assertEquals(key, channel(me.uid).avatarCacheKey);
    }

    @Test
    public void bindingAPhoneNeedsThePassedCaptchaAndTheSmsCode() {
        State.Account me = login();
        app.click("我");
        app.click("headLayout");
        app.click("phoneLayout");
        BindPhoneActivity bind = app.waitFor(BindPhoneActivity.class);
        // The code request goes out only after the captcha; false drops the tile off its gap.
        app.type("phoneEt", "13900000007");
        // The tile dropped off its gap: the server refuses to send a code.
        app.click("getVerCodeBtn");
        app.slideCaptcha(bind.wkVBinding.find(R.id.captchaView), false);
        assertTrue(app.screen(), app.waitFor(() -> "captcha check failed".equals(app.toast()), App.SHOW_MS));
        View codeButton = bind.wkVBinding.find(R.id.getVerCodeBtn);
        // After the refusal the button stays enabled, so the user can try again.
        assertTrue(codeButton.isEnabled());
        app.click("getVerCodeBtn");
        app.slideCaptcha(bind.wkVBinding.find(R.id.captchaView), true);
        // The button turns disabled once the server has accepted the request and sent a code.
        assertTrue(app.screen(), app.waitFor(() -> !codeButton.isEnabled(), App.SHOW_MS));
        // The server keeps sent codes keyed as 86/ followed by the number.
        app.type("verfiEt", app.server.state.smsCodes.get("86/13900000007"));
        app.click("sureBtn");
        app.waitFor(MyInfoActivity.class);
        assertEquals("13900000007", me.phone);
        assertEquals("13900000007", text("phoneTv"));
    }

    @Test
    public void theMeTabsLockRowSavesTheLockDelayAndTheLockScreenPasswordWhichIsEnteredTwiceAndSavedOnlyWhenTheServerTakesIt() {
        State.Account me = login();
        app.click("我");
        app.click("锁屏密码");
        app.waitFor(LockSettingActivity.class);
        app.click("autoLockLayout");
        // Choosing the 5-minute entry must reach the server's lockAfterMinute, with no toast
        // shown.
        app.click("5分钟");
        assertTrue(app.screen(), app.waitFor(() -> me.lockAfterMinute == 5, App.SHOW_MS));
        assertNull(app.toast());
        app.click("screenPwdLayout");
        ScreenLockPwdActivity screen = app.waitFor(ScreenLockPwdActivity.class);
        app.type("pwdEt", "2468");
        app.type("pwdAgainEt", "2469");
        app.click("sureBtn");
        // The mismatch is caught before any request, so the toast is already there.
        assertEquals("两次输入的密码不一致", app.toast());
        // Signed out elsewhere: the server's refusal is shown, the screen stays and nothing is saved.
        Map<String, String> sessions = new HashMap<>(app.server.state.sessions);
        app.server.state.sessions.clear();
        app.type("pwdAgainEt", "2468");
        app.click("sureBtn");
        assertTrue(app.screen(), app.waitFor(() -> "not logged in".equals(app.toast()), App.SHOW_MS));
        assertFalse(screen.isFinishing());
        // The local user info gets no lock password while the server refuses.
        assertNull(MediaUrlHelper.getUserInfo().lock_screen_pwd);
        app.server.state.sessions.putAll(sessions);
        // Same fields as before, now with the sessions back, so the save succeeds and the screen
        // returns to the lock settings.
        app.click("sureBtn");
        app.waitFor(LockSettingActivity.class);
        assertEquals("2468", me.lockScreenPwd);
        assertEquals("2468", MediaUrlHelper.getUserInfo().lock_screen_pwd);
    }

    @Test
    public void aFriendsRemarkIsSetFromTheContactsRowAndShownThereWhileARefusedOneLeavesTheScreenOpen() {
        // ConversationTest.loggedIn saves a session and returns the user's uid.
        String uid = ConversationTest.loggedIn(app);
        String bob = app.server.addAccount("13900000008", "pw", "Bob");
        // The friendship exists only on the server until the launch below lets the app load it.
        app.server.state.makeFriends(uid, bob);
        app.launch();
        app.waitFor(TabActivity.class);
        app.click("i_contacts");
        // A long press on the contact row opens a popup menu whose first item sets the remark.
        app.longClick("Bob");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("设置备注", menu.getMenu().getItem(0).getTitle().toString());
        // A tap on the menu's row runs its listener and closes the menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        menu.dismiss();
        SetUserRemarkActivity screen = app.waitFor(SetUserRemarkActivity.class);
        // Signed out elsewhere: the refusal is silent, the screen stays and nothing is stored.
        Map<String, String> sessions = new HashMap<>(app.server.state.sessions);
        app.server.state.sessions.clear();
        app.type("remarkEt", "Bobby");
        app.click("saveBtn");
        // The condition is never true, so waitFor simply lets 300 ms pass and gives the refused
        // request time to answer.
        app.waitFor(() -> false, 300);
        assertFalse(screen.isFinishing());
        // isEmpty covers both a null remark and an empty one.
        assertTrue(TextUtils.isEmpty(channel(bob).channelRemark));
        app.server.state.sessions.putAll(sessions);
        app.click("saveBtn");
        app.waitFor(TabActivity.class);
        // remarksOf(uid) maps the friend's uid to the remark the user set.
        assertEquals("Bobby", app.server.state.remarksOf(uid).get(bob));
        // The contacts row now shows the remark instead of the name.
        app.show("Bobby");
    }

    @Test
    public void aPhotoTakenWithTheCameraIsCroppedAndUploadedAsTheAvatar() throws Exception {
        State.Account me = login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The device's camera app, which takes the capture request.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A fake activity that answers ACTION_IMAGE_CAPTURE in the default category lets the
        // capture intent resolve to a handler.
        packages.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, capture);
        app.click("我");
        app.click("headLayout");
        app.click("headLayout");
        MyHeadPortraitActivity head = app.waitFor(MyHeadPortraitActivity.class);
        app.click("titleRightLayout");
        // Waits out the selector's double-tap guard before tapping the menu item.
        app.waitFor(() -> false, 700);
        app.click("Shot");
        ShadowActivity.IntentForResult request;
        // Other activities may have been started for a result first. The queue is drained until
        // the capture request turns up or the queue is empty.
        do {
            request = shadowOf(head).getNextStartedActivityForResult();
        } while (request != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction()));
        assertTrue(app.screen(), request != null);
        // The camera writes its photo to the address the request gives and returns.
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC6633);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, photo);
        // EXTRA_OUTPUT is the Uri where the app expects the photo. The content resolver is told to
        // serve the PNG bytes at that Uri.
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(out, () -> new ByteArrayInputStream(photo.toByteArray()));
        // RESULT_OK with an empty intent matches a camera that wrote to EXTRA_OUTPUT and returns
        // no data.
        shadowOf(head).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        crop();
        assertTrue(app.screen(), app.waitFor(() -> app.server.state.file("avatar/" + me.uid) != null, App.SHOW_MS));
        assertTrue(app.waitFor(() -> channel(me.uid).avatarCacheKey != null, App.SHOW_MS));
    }

    private static WKChannel channel(String uid) {
        // Channel type 1 is the one-to-one type; WalletTest's openChat uses 1 for a friend and 2
        // for a group.
        return WKIM.getInstance().getChannelManager().getChannel(uid, (byte) 1);
    }

    /** Picks the camera roll in the avatar screen's menu, the gallery hands back a photo, the crop screen confirms. */
    private void pickAndCrop() throws Exception {
        app.click("titleRightLayout");
        // A user's taps are further apart than the selector's double-tap guard of 600 ms.
        app.waitFor(() -> false, 700);
        app.click("CameraRoll");
        // A 64×64 PNG in a single colour, written to the cache dir, is the chosen photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        // The gallery screen hands the chosen photo to its listener and closes.
        Activity gallery = app.current();
        // The selector delivers picks through onResultCallListener in its shared config. Calling
        // it directly replaces the gallery's own hand-off.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        gallery.finish();
        crop();
    }

    /** The crop screen confirms the whole picture. */
    private void crop() {
        app.waitFor(WKCropImageActivity.class);
        // Confirming happens only after the progress bar is gone, that is, once the image has been
        // loaded.
        assertTrue(app.screen(), app.waitFor(() -> app.find("CropProgressBar") == null, App.SHOW_MS));
        app.click("确定");
        app.waitFor(MyHeadPortraitActivity.class);
    }

    /** The scan screen reads the text from a camera frame: the camera stands aside, the frame's result is handed in. */
    static void scan(App app, String text) {
        // Started from whatever activity is current, as the app's own scan entry would be.
        app.current().startActivity(new Intent(app.current(), WKScanActivity.class));
        WKScanActivity scanner = app.waitFor(WKScanActivity.class);
        // Only the Result carries meaning here, through its text and the QR_CODE format. The frame
        // has no bytes and 1×1 metadata.
        scanner.onScanResultCallback(new AnalyzeResult<>(new byte[0], 0, new FrameMetadata(1, 1, 0),
                new Result(text, null, null, BarcodeFormat.QR_CODE)));
        // Gives the scanner 300 ms to route the result before the caller checks the outcome.
        app.waitFor(() -> false, 300);
    }

    static String decode(Bitmap bitmap) throws Exception {
        // Copies the ARGB pixels into one row-major array with a stride equal to the width, the
        // layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer reduces the luminance to black and white. QRCodeReader throws if it
        // finds no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private String text(String id) {
        // The cast assumes the view found by id is a TextView.
        return ((TextView) app.show(id)).getText().toString();
    }

    /** A user who logged in before (the session saved as the login saves it) opens the main tabs. */
    private State.Account login() {
        // After the session is saved, the app is launched cold into the main tabs.
        String uid = ConversationTest.loggedIn(app);
        app.launch();
        app.waitFor(TabActivity.class);
        // The returned Account is the server's own record, so later assertions see server-side
        // changes.
        return app.server.state.accounts.get(uid);
    }
}

/*
 * Covers the wallet: the balance, setting a payment password, sending single and group red
 * envelopes, claiming them, and the bill list. Most tests start with loggedIn, which creates the
 * user and a friend on the server and saves a session. openChat then stores a message so the chat
 * shows in the conversation list, and it needs the uids loggedIn sets. The friend's side never
 * runs in the app: envelopeFromFriend and claim call the server's HTTP API directly. The server
 * holds amounts in cents, and the app shows them as yuan with two decimals, for example 12345 as
 * 123.45.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.redenvelop.BillDetailActivity;
import com.chat.redenvelop.PayPwdActivity;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.SingleSendActivity;
import com.chat.redenvelop.WalletActivity;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.velmetix.GroupSendActivity;
import com.chat.velmetix.fragment.EnvelopeRecordsFragment;

import app.chat.service.SyncTimerObserver;
import harness.App;
import server.State;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area 4: the wallet, the payment password and red envelopes, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public final App app = new App();

    /**
     * These uids are set by loggedIn, or directly by a test, and the helpers read them.
     */
    private String me;
    private String friend;

    @Test
    public void walletRowShowsTheBalanceInYuanAndItsRefresh() {
        loggedIn("123456");
        app.server.state.setBalance(me, 12345);
        openWallet();
        app.show("123.45");
        app.server.state.setBalance(me, 5);
        // One tick of the sync timer reloads the balance without reopening the wallet: 5 cents
        // shows as 0.05.
        new SyncTimerObserver().onNext(0L);
        app.show("0.05");
    }

    @Test
    public void newUserLogsInSetsAPayPasswordFirstAndThenSeesTheBalance() {
        me = app.server.addAccount("13800000001", "pw", "Me");
        app.server.state.setBalance(me, 12345);
        WKLoginActivity login = app.openLogin();
        app.type("nameEt", "13800000001");
        app.type("pwdEt", "pw");
        app.click("loginBtn");
        app.slideCaptcha(login.wkVBinding.captchaView, true);
        app.waitFor(TabActivity.class);
        app.click("我");
        app.click("钱包");
        // A user without a pay password is sent to set one instead of seeing the wallet.
        app.waitFor(PayPwdActivity.class);
        app.show("设置支付密码");
        // Setting a pay password also needs the login password, pw.
        app.type("pwdEt", "pw");
        app.type("payPwdEt", "123456");
        app.type("payConfirmPwdEt", "123456");
        app.click("confirmBtn");
        app.waitFor(TabActivity.class);
        assertEquals("123456", app.server.state.accounts.get(me).payPassword);
        // Waits before tapping the wallet row again, because repeated taps within the guard count
        // once.
        pause();
        app.click("钱包");
        app.waitFor(WalletActivity.class);
        app.show("123.45");
    }

    @Test
    public void payPasswordRefusesTwoThatDifferAndAWrongLoginPassword() {
        loggedIn(null);
        openMe();
        app.click("钱包");
        app.type("pwdEt", "pw");
        app.type("payPwdEt", "123456");
        app.type("payConfirmPwdEt", "654321");
        app.click("confirmBtn");
        // The mismatch is caught before any request goes out.
        assertEquals("两次输入的支付密码不一致", app.toast());
        // Only the confirmation is retyped, so the pay fields now match and the server checks the
        // wrong login password.
        app.type("pwdEt", "wrong");
        app.type("payConfirmPwdEt", "123456");
        app.click("confirmBtn");
        assertTrue(app.screen(), app.waitFor(() -> "登录密码错误".equals(app.toast()), App.SHOW_MS));
        assertTrue(app.current() instanceof PayPwdActivity);
        // Neither refusal stores a pay password.
        assertEquals(null, app.server.state.accounts.get(me).payPassword);
    }

    @Test
    public void sendAnEnvelopeToAFriend() {
        loggedIn("123456");
        app.server.state.setBalance(me, 1000);
        openChat(friend, (byte) 1, "Friend");
        tapRedEnvelopeItem();
        app.waitFor(SingleSendActivity.class);
        app.type("edtAmount", "1.5");
        app.type("edtGreeting", "Happy day");
        app.click("tvSend");
        // Leaving the keypad for a forgotten password and coming back leaves the screen ready to send again.
        app.click("忘记密码？");
        app.waitFor(PayPwdActivity.class);
        app.back();
        app.waitFor(SingleSendActivity.class);
        pause();
        app.click("tvSend");
        // The keypad shows the amount with two decimals: 1.5 is shown as 1.50.
        assertEquals("1.50", ((TextView) app.show("tvAmount")).getText().toString());
        // Entering the six digits submits the payment without another tap.
        for (char digit : "123456".toCharArray()) {
            app.click(String.valueOf(digit));
        }
        app.waitFor(ChatActivity.class);
        app.show("Happy day");
        // 1000 minus 150 cents leaves 850.
        assertEquals(850, app.server.state.accounts.get(me).balance);
        app.back();
        app.click("我");
        app.click("钱包");
        app.waitFor(WalletActivity.class);
        app.click("支出");
        // The spending tab lists the bill with its type label.
        app.show("支出-个人红包");
    }

    @Test
    public void sendingRefusesASmallAmountAShortBalanceAndAWrongPayPassword() {
        loggedIn("123456");
        app.server.state.setBalance(me, 100);
        openChat(friend, (byte) 1, "Friend");
        tapRedEnvelopeItem();
        app.waitFor(SingleSendActivity.class);
        // 0 is below the 0.01 minimum and is refused before the keypad opens.
        app.type("edtAmount", "0");
        app.click("tvSend");
        app.show("红包金额不能少于0.01元");
        // 1.01 yuan is 101 cents, one more than the balance of 100.
        app.type("edtAmount", "1.01");
        pause();
        app.click("tvSend");
        app.show("钱包余额不足");
        // 1 yuan fits the balance, so the keypad opens. 111111 is not the pay password.
        app.type("edtAmount", "1");
        pause();
        app.click("tvSend");
        for (char digit : "111111".toCharArray()) {
            app.click(String.valueOf(digit));
        }
        assertTrue(app.screen(), app.waitFor(() -> "支付密码错误".equals(app.toast()), App.SHOW_MS));
        assertTrue(app.current() instanceof SingleSendActivity);
        // The refused payment leaves the balance untouched.
        assertEquals(100, app.server.state.accounts.get(me).balance);
    }

    @Test
    public void sendingChargesEveryCentTyped() {
        loggedIn("123456");
        app.server.state.setBalance(me, 1000);
        openChat(friend, (byte) 1, "Friend");
        tapRedEnvelopeItem();
        app.waitFor(SingleSendActivity.class);
        // 0.29 times 100 in double arithmetic is just under 29, so this amount checks that exactly
        // 29 cents are charged: 1000 minus 29 is 971.
        app.type("edtAmount", "0.29");
        app.click("tvSend");
        for (char digit : "123456".toCharArray()) {
            app.click(String.valueOf(digit));
        }
        app.waitFor(ChatActivity.class);
        assertEquals(971, app.server.state.accounts.get(me).balance);
    }

    @Test
    public void sendAGroupEnvelopeWithTheLiveTotalAndTheCountCap() {
        loggedIn("123456");
        app.server.state.setBalance(me, 1000);
        String third = app.server.addAccount("13800000003", "pw", "Third");
        // The friend, me and third make three people, matching the cap of 3 shown next.
        String group = app.server.state.addGroup("Team", friend, List.of(me, third));
        openChat(group, (byte) 2, "Team");
        tapRedEnvelopeItem();
        app.waitFor(GroupSendActivity.class);
        app.show("最多可发3个红包");
        app.type("edtAmount", "1.5");
        app.type("edtCount", "4");
        // The total updates live: 1.5 per envelope times 4 is 6.00.
        app.show("6.00");
        app.click("tvSend");
        // A count of 4 exceeds the cap, so the send is refused.
        app.show("红包个数不能超过3个");
        app.type("edtCount", "0");
        pause();
        app.click("tvSend");
        // A count of 0 is treated as no count entered.
        app.show("请输入红包个数");
        app.type("edtCount", "2");
        pause();
        app.click("tvSend");
        // Closing the keypad leaves the send screen ready to send again.
        app.click("ivClose");
        pause();
        app.click("tvSend");
        // 1.5 times 2 is 3.00.
        assertEquals("3.00", ((TextView) app.show("tvAmount")).getText().toString());
        for (char digit : "123456".toCharArray()) {
            app.click(String.valueOf(digit));
        }
        app.waitFor(ChatActivity.class);
        // 1000 minus 300 cents leaves 700.
        assertEquals(700, app.server.state.accounts.get(me).balance);
        State.Envelope envelope = app.server.state.envelopes.values().iterator().next();
        // A per-envelope amount with a count sends an equal split with num 2.
        assertEquals("EQUAL_SPLIT", envelope.type);
        assertEquals(2, envelope.num);
    }

    @Test
    public void claimAReceivedEnvelopeThenSeeItsRecordsAndBill() throws Exception {
        loggedIn("123456");
        // 250 cents in one SINGLE envelope, sent to the user's one-to-one channel.
        envelopeFromFriend(me, (byte) 1, 250, 1, "Lucky");
        openChat(friend, (byte) 1, "Friend");
        app.click("Lucky");
        // Opening the envelope claims it: the detail shows 2.50, and the balance grows by 250.
        app.click("开");
        app.waitFor(RedEnvelopeDetailActivity.class);
        app.show("2.50");
        assertEquals(250, app.server.state.accounts.get(me).balance);
        app.back();
        app.back();
        app.click("我");
        app.click("钱包");
        app.waitFor(WalletActivity.class);
        app.click("收入");
        app.show("Friend");
        app.click("全部");
        // The income row shows +2.50, and its detail links back to the envelope.
        app.click("+2.50");
        app.waitFor(BillDetailActivity.class);
        app.click("detailTv");
        app.waitFor(RedEnvelopeDetailActivity.class);
        app.show("Lucky");
    }

    @Test
    public void billsLoadTwentyAPageAndMoreOnScroll() throws Exception {
        loggedIn("123456");
        String group = app.server.state.addGroup("Team", friend, List.of(me));
        // 25 claimed envelopes make 25 bills, more than one page of 20.
        for (int i = 0; i < 25; i++) {
            envelopeFromFriend(group, (byte) 2, 1, 1, "e" + i);
            claim(me);
        }
        openWallet();
        EnvelopeRecordsFragment all = (EnvelopeRecordsFragment) ((FragmentActivity) app.current())
                .getSupportFragmentManager().getFragments().get(0);
        assertTrue(app.waitFor(() -> all.billAdapter.getData().size() == 20, App.SHOW_MS));
        RecyclerView list = all.wkVBinding.rv;
        // Scrolling to the last loaded row triggers the next page load, which brings the total to
        // 25.
        list.scrollToPosition(all.billAdapter.getItemCount() - 1);
        assertTrue(app.waitFor(() -> all.billAdapter.getData().size() == 25, App.SHOW_MS));
    }

    /**
     * Opens the chat from the conversation list, once a message there shows it.
     */
    private void openChat(String channelId, byte channelType, String title) {
        // In a one-to-one chat the message goes to the user's channel, in a group to the group's.
        // Either way the conversation then appears in the list.
        message(friend, channelType == 1 ? me : channelId, channelType, "hello");
        app.launch();
        app.waitFor(TabActivity.class);
        app.click("会话");
        app.click(title);
        app.waitFor(ChatActivity.class);
    }

    /** Taps the chat toolbar's red-envelope item, the last one. */
    private void tapRedEnvelopeItem() {
        RecyclerView toolbar = (RecyclerView) app.show("toolbarRecyclerView");
        // The last child of the toolbar list is the red-envelope item.
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
    }

    /** Waits as a user does before tapping the same control again (taps within 0.5 s count once). */
    private void pause() {
        // The condition is never true, so waitFor simply lets 600 ms pass, longer than the 0.5 s
        // guard.
        app.waitFor(() -> false, 600);
    }

    /** A text message stored on the stand-in. */
    private void message(String from, String channelId, byte channelType, String text) {
        JSONObject payload = new JSONObject();
        payload.put("type", 1);
        payload.put("content", text);
        app.server.state.storeMessage(from, channelId, channelType, null, payload);
    }

    /** The friend sends an envelope through the stand-in's API, as the friend's own app would. */
    private void envelopeFromFriend(String channelId, byte channelType, long amount, int count, String remark)
            throws Exception {
        // Tops the friend up by exactly the amount, so the send cannot fail on balance.
        app.server.state.setBalance(friend, app.server.state.accounts.get(friend).balance + amount);
        // The pay password is set directly in State, and payPasswordSet marks it as present.
        app.server.state.accounts.get(friend).payPassword = "000000";
        app.server.state.accounts.get(friend).payPasswordSet = true;
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("channel_type", channelType);
        // A count of one sends SINGLE; any larger count sends LUCKY_SPLIT.
        body.put("type", count == 1 ? "SINGLE" : "LUCKY_SPLIT");
        body.put("amount", amount);
        body.put("count", count);
        body.put("remark", remark);
        body.put("pay_password", "000000");
        post(friend, "redpacket/send", body);
    }

    /** The user claims the newest envelope through the stand-in's API. */
    private void claim(String uid) throws Exception {
        String packetNo = null;
        // Keeps the last key the map yields, which this helper takes to be the newest envelope.
        for (String key : app.server.state.envelopes.keySet()) {
            packetNo = key;
        }
        post(uid, "redpacket/" + packetNo + "/claim", new JSONObject());
    }

    private void post(String uid, String path, JSONObject body) throws Exception {
        // path is appended to the API base URL as it is.
        HttpURLConnection connection = (HttpURLConnection) new URL(app.server.apiBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        // Each call starts a new session for the uid and sends its token in the token header.
        connection.setRequestProperty("token", app.server.state.startSession(uid));
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }

    private void openMe() {
        app.launch();
        app.waitFor(TabActivity.class);
        app.click("我");
    }

    private void openWallet() {
        openMe();
        app.click("钱包");
        app.waitFor(WalletActivity.class);
    }

    /**
     * A user who logged in before, with the payment password given (none when null): session
     * saved the way the login saves it, the IM SDK set up.
     */
    private void loggedIn(String payPassword) {
        app.server.addServerId("10001");
        me = app.server.addAccount("13800000001", "pw", "Me");
        friend = app.server.addAccount("13800000002", "pw", "Friend");
        State.Account account = app.server.state.accounts.get(me);
        account.payPassword = payPassword;
        // The flag follows the password, so a null password means no pay password on the server.
        account.payPasswordSet = payPassword != null;
        app.savedSession(me, "Me", false);
        UserInfoEntity user = MediaUrlHelper.getUserInfo();
        // Set the same way as payPasswordSet, so the app's saved user info and the server agree on
        // whether a pay password exists.
        user.password_new_set = payPassword != null;
        MediaUrlHelper.saveUserInfo(user);
    }
}

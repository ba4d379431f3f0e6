/*
 * Builds group, friend and QR code requests, sends them through WKBaseModel's createService and
 * request, and passes each outcome to a listener. Server member lists are converted into
 * WKChannelMember records, and member sync starts from the highest version already stored locally.
 * Scanned text is sorted into an in-app QR path, plain text or a web address, then routed to a
 * request or a new activity. The handler field holds a Handler, a TaskQueue or the last
 * DurationFormatter given to handleScanResult, depending on which call set it last.
 */
package app.group;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.z_2;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.config.PrefsStore;
import com.chat.base.racing.models.BootInfo;
import com.chat.scan.R;
import com.chat.scan.WKScanActivity;
import com.chat.scan.WKScanOtherResultActivity;
import com.chat.uikit.group.service.entity.GroupMember;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;

import app.captcha.ListUtils;
import app.captcha.TaskQueue;
import app.captcha.ToastHelper;
import app.chat.model.ImageResult;
import app.chat.service.MainTabCallbacks;
import app.image.DurationFormatter;
import app.util.MixedHandler;
import callback.ItemClickListener;
import contacts.FriendSyncHandler;
import friend.FriendService;
import qrcode.QrCodeService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GroupModel extends WKBaseModel {
    public Object handler;

    public GroupModel(int kind){
        super();
        // Kind 2 gets TaskQueue(0). Any other kind, including the 0 used by GroupModelHolder, gets
        // a Handler on the main looper.
        switch (kind){
            case 2:
                handler = new TaskQueue(0);
                break;
            default:
                handler = new Handler(Looper.getMainLooper());
                break;
        }
    }

    /**
     * Keeps list order, producing one WKChannelMember per GroupMember. The model is touched only
     * by getClass, so a null model throws NullPointerException.
     */
    public static ArrayList convertMembers(GroupModel model, List list) {
        model.getClass();

        // list must be non-null because its size is read before the emptiness check. An empty list
        // gives an empty result.
        ArrayList members = new ArrayList<WKChannelMember>(list.size());
        WKChannelMember groupMember;
        if (!ListUtils.isListEmpty(list)) {
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                 groupMember = new WKChannelMember();
                groupMember.memberUID = ((GroupMember) list.get(i2)).uid;
                groupMember.memberRemark = ((GroupMember) list.get(i2)).remark;
                groupMember.memberName = ((GroupMember) list.get(i2)).name;
                groupMember.channelID = ((GroupMember) list.get(i2)).group_no;
                // Channel type 2 matches the (byte) 2 that syncMembers uses for the version
                // lookup.
                groupMember.channelType = 2;
                groupMember.isDeleted = ((GroupMember) list.get(i2)).is_deleted;
                groupMember.version = ((GroupMember) list.get(i2)).version;
                groupMember.role = ((GroupMember) list.get(i2)).role;
                groupMember.status = ((GroupMember) list.get(i2)).status;
                groupMember.memberInviteUID = ((GroupMember) list.get(i2)).invite_uid;
                groupMember.robot = ((GroupMember) list.get(i2)).robot;
                groupMember.forbiddenExpirationTime = ((GroupMember) list.get(i2)).forbidden_expir_time;
                // Robot members (robot == 1) with a non-empty username show the username instead
                // of the name.
                if (groupMember.robot == 1 && !TextUtils.isEmpty(((GroupMember) list.get(i2)).username)) {
                    groupMember.memberName = ((GroupMember) list.get(i2)).username;
                }
                groupMember.updatedAt = ((GroupMember) list.get(i2)).updated_at;
                groupMember.createdAt = ((GroupMember) list.get(i2)).created_at;
                // vercode goes into a fresh per-member extra map under the key "code".
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("code", ((GroupMember) list.get(i2)).vercode);
                groupMember.extraMap = extra;
                members.add(groupMember);
            }
        }
        return members;
    }

    /**
     * Returns 16 lowercase hex characters from the MD5 digest. Returns null when the input is null
     * or MD5 is unavailable.
     */
    public static String md5(String str) {
        if (str == null) {
            Log.e("ScanUtils", "输入字符串为 null");
            return null;
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e("ScanUtils", "MD5 算法不可用", e);
            return null;
        }
        byte[] digest = messageDigest.digest(str.getBytes());

        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            builder.append(String.format("%02x", b));
        }
        // The 16-byte digest formats to 32 hex characters. substring(8, 24) keeps indices 8 to 23,
        // leaving the 16 characters from the middle.
        return builder.toString().substring(8, 24);
    }

    /**
     * Wrapper kind 5 passes both the success status and the failure code to the listener.
     */
    public void updateMemberRemark(String uid, String vercode, String remark, ItemClickListener itemClickListener) {

        JSONObject opsJsonObj = new JSONObject();
        opsJsonObj.put("to_uid", uid);
        opsJsonObj.put("remark", remark);
        opsJsonObj.put("vercode", vercode);
        request(createService(FriendService.class).updateRemark(opsJsonObj), new ResultCallbackWrapper(itemClickListener, 5));
    }
    
    /**
     * Synchronized, so concurrent calls on one instance run the version lookup and the request
     * dispatch one at a time.
     */
    public synchronized void syncMembers(final String groupNo, final ItemClickListener callback) {
        long now = System.currentTimeMillis();
        long version = WKIM.getInstance().getChannelMembersManager().getMaxVersion(groupNo, (byte) 2);
        long now1 = System.currentTimeMillis();
        Log.d("GroupModel", "groupMembersSync: version===" + version + "  查询版本耗时：" + (now1 - now));
        request(createService(GroupApi.class).getMemberSync(groupNo,1000,version), new z_2(this, groupNo, now1, callback));
    }

    /**
     * Empty text shows an invalid-QR toast. Other text becomes a QR fetch, a plain-text page or a
     * web page, checked in that order.
     */
    public void handleScanResult(WKBaseActivity context, String result, DurationFormatter type) {
        this.handler = type;
        Log.d("ScanUtils", "handleScanResult: 解析结果：" + result);
        if (TextUtils.isEmpty(result)) {
            ToastHelper.instance.showMessage(context.getString(R.string.invalide_qr));
            return;
        }
        // An in-app QR path must start with /v1/qrcode and contain neither ".." nor "%2e" in any
        // letter case. For example, "/v1/qrcode/a/../b" fails this test and, since it does not
        // start with http or www, opens the plain-text page.
        boolean startsWith = result.startsWith("/v1/qrcode") && !result.contains("..")
                && !result.toLowerCase().contains("%2e");
        if (startsWith) {
            // The required suffix is ?license_id= followed by the md5 of the configured default
            // company code. If that code is null, md5 returns null and the suffix becomes
            // ?license_id=null.
            String licenseParam = "?license_id=" + md5(MediaUrlHelper.getAppConfig().defaultCompanyCode);
            Log.d("ScanUtils", "handleScanResult: 是否是匹配到业务的网址：" + startsWith);
            if (result.endsWith(licenseParam)) {
                BootInfo bootInfo = MediaUrlHelper.getBootInfo();
                if (bootInfo != null) {
                    String dynamicQrcodeUrl = bootInfo.getApiUrl() + result;
                    //网络请求
                    request(createService(QrCodeService.class).fetch(dynamicQrcodeUrl), new MixedHandler(this, 12, context, false));
                }
            } else {
                ToastHelper.instance.showMessage(context.getString(R.string.invalide_qr));
            }
            return;
        }

        if(!result.startsWith("HTTP") && !result.startsWith("http") && !(result.startsWith("www"))&& !(result.startsWith("WWW"))){
            // For kind 26 the target is cast to WKScanActivity, which is finished after the
            // launch. Any other kind is cast to ImageResult, and its request activity is not
            // finished.
            switch (type.getKind()){
                case 26:
                    WKScanActivity act = (WKScanActivity)type.getTarget();
                    Intent webIntent = new Intent(act, WKScanOtherResultActivity.class);
                    webIntent.putExtra("result", result);
                    act.startActivity(webIntent);
                    act.finish();
                    return;
                default:
                ImageResult act2 = (ImageResult) type.getTarget();
                Intent act2Intent = new Intent(act2.request, WKScanOtherResultActivity.class);
                act2Intent.putExtra("result", result);
                act2.request.startActivity(act2Intent);
                return;
            }

        }

        // Only text starting with http, HTTP, www or WWW reaches this point, so "Http" or "Www" is
        // treated as plain text.
        switch (type.getKind()){
            case 26:
                WKScanActivity act = (WKScanActivity)type.getTarget();
                Intent webIntent = new Intent(act, WKWebViewActivity.class);
                webIntent.putExtra("url", result);
                act.startActivity(webIntent);
                act.finish();
                return;
            default:
                ImageResult act2 = (ImageResult) type.getTarget();
                Intent act2Intent = new Intent(act2.request, WKWebViewActivity.class);
                act2Intent.putExtra("url", result);
                act2.request.startActivity(act2Intent);
                return;
        }
    }

    /**
     * Sends the two ints under "action" and "key" along with the member uid, and the result uses
     * wrapper kind 0.
     */
    public void updateMemberAttribute(String groupNo, String uid, int action, int muteKey, final ItemClickListener callback) {
        JSONObject body = new JSONObject();
        body.put("action", (Object) action);
        body.put("key", (Object) muteKey);
        body.put("member_uid", (Object) uid);
        request(createService(GroupApi.class).setMemberForbidden(groupNo, body), new ResultCallbackWrapper(callback, 0));
    }

    public void syncFriends(final MainTabCallbacks callback) {
        String cacheKey = android.support.v4.media.session.f_2.O(MediaUrlHelper.getUid(), "_friend_sync_version");

        // A missing key reads as 0, so the first sync asks from version 0.
        long version = PrefsStore.getInstance().preferences.getLong(cacheKey, 0);
        request(createService(FriendService.class).syncFriends(version, 1000, 1), new FriendSyncHandler(this, cacheKey, callback));
    }

    public void updateGroupSetting(String group_no, String key, int value, ItemClickListener result) {
        JSONObject opsJsonObj = new JSONObject();
        opsJsonObj.put(key, (Object) value);
        request(createService(GroupApi.class).updateSetting(group_no, opsJsonObj), new ResultCallbackWrapper(result, 1));
    }

    /**
     * Wrapper kind 6 falls into the default branch, which forwards the status and code like the
     * other kinds.
     */
    public void updateFriendSetting(String uid, String key, int value, ItemClickListener result) {
        JSONObject opsJsonObj = new JSONObject();
        opsJsonObj.put(key, (Object) value);
        request(createService(FriendService.class).updateSetting(uid, opsJsonObj), new ResultCallbackWrapper(result, 6));
    }

    /**
     * Leaves handler null until handleScanResult assigns it.
     */
    public GroupModel() {}
}

/*
 * Handles clicks on the profile screen, chosen by an action code. Code 0 opens the avatar screen
 * and 1 runs the nickname handler. Code 2 opens the QR screen. Code 3 shows a bottom list to
 * choose male or female. Any other code opens phone binding, but only when the user has no phone
 * on file.
 */
package app.callback2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chat.uikit.R;
import com.chat.uikit.user.BindPhoneActivity;
import com.chat.uikit.user.MyHeadPortraitActivity;
import com.chat.uikit.user.MyInfoActivity;
import com.chat.uikit.user.UserQrActivity;
import com.lxj.xpopup.impl.BottomListPopupView;

import app.envelope.CallbackHub;
import popup.PopupConfig;
import app.captcha.DensityUtils;

public final class MyInfoClickListener implements View.OnClickListener {
    public final int action;
    public final MyInfoActivity activity;

    public MyInfoClickListener(MyInfoActivity myInfoActivity, int i) {
        this.action = i;
        this.activity = myInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        MyInfoActivity myInfoActivity = this.activity;
        switch (this.action) {
            case 0: {
                Intent intent = new Intent(myInfoActivity, MyHeadPortraitActivity.class);
                myInfoActivity.startActivity(intent);
                return;
            }
            case 1:
                MyInfoActivity.handleNickname(myInfoActivity);
                return;
            case 2:
                myInfoActivity.startActivity(new Intent(myInfoActivity, UserQrActivity.class));
                return;
            case 3: {
                // Some options are set twice, and the later value wins: moveUpToKeyboard ends
                // false, autoDismiss ends true, and borderRadius ends at 20dp in pixels (60 at
                // density 3) instead of 15.
                PopupConfig config = new PopupConfig();
                Boolean yes = Boolean.TRUE;
                config.dismissOnBackPressed = yes;
                config.dismissOnTouchOutside = yes;
                Boolean no = Boolean.FALSE;
                config.hasShadowBg = no;
                config.atView = null;
                config.watchView = null;
                config.borderRadius = 15.0F;
                config.autoOpenSoftInput = no;
                config.moveUpToKeyboard = yes;
                config.hasStatusBarShadow = no;
                config.requestFocus = yes;
                config.offsetX = 0;
                config.centerHorizontal = false;
                config.destroyOnDismiss = false;
                config.darkTheme = false;
                config.autoDismiss = no;
                config.lifecycle = myInfoActivity.getLifecycle();
                config.moveUpToKeyboard = no;
                config.destroyOnDismiss = false;
                config.borderRadius = DensityUtils.dp2px(myInfoActivity, 20.0F);
                config.autoDismiss = yes;
                config.requestFocus = yes;
                // Item 0 is male and item 1 is female. The CallbackHub built with 26 is set as the
                // popup's z below.
                String[] items = {myInfoActivity.getString(R.string.male), myInfoActivity.getString(R.string.female)};
                CallbackHub callbackHub = new CallbackHub(myInfoActivity, 26);
                BottomListPopupView bottomListPopupView = new BottomListPopupView(myInfoActivity);
                bottomListPopupView.A = -1;
                bottomListPopupView.s();
                bottomListPopupView.x = "";
                bottomListPopupView.y = items;
                bottomListPopupView.A = -1;
                bottomListPopupView.z = callbackHub;
                // Only the two dismiss flags from the config are copied into the popup's options;
                // both are true.
                bottomListPopupView.a.a = config.dismissOnBackPressed;
                bottomListPopupView.a.b = config.dismissOnTouchOutside;
                // All fields, including the options in a, are assigned before q() runs.
                bottomListPopupView.q();
                return;
            }
            default:
                // When a phone is already stored, this click does nothing.
                if (TextUtils.isEmpty(myInfoActivity.userInfo.phone)) {
                    myInfoActivity.startActivity(new Intent(myInfoActivity, BindPhoneActivity.class));
                }
                return;
        }
    }
}

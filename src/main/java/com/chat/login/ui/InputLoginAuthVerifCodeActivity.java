/*
 * Runs the login verification-code step: initView shows which phone the code went to, keeps the
 * user ID from the intent, and tints both buttons. submitCode posts the user ID and entered code
 * as JSON to the loginAuth service and routes the answer through a LoginCallback tied to
 * presenter. A status of 200 in handleResult starts the presenter again, and any other status
 * shows the message as a toast. onUserInfoReady sends users with no name to profile completion;
 * for everyone else it runs each "login_menus" listener and posts a task after 200 ms.
 * initPresenter must run before submitCode or handleResult, because both use presenter.
 */
package com.chat.login.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.e;

import c6.ActInputLoginAuthVerifCodeBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.views.InputWatcher;
import com.chat.login.R;
import com.google.android.material.button.MaterialButton;

import d6.AuthService;
import d6.AuthView;
import d6.GroupHandle;
import d6.LoginCallback;
import d6.ModelHolder;

import java.util.ArrayList;
import java.util.List;

import e6.VerifClickListener;

import app.captcha.ListUtils;

import messaging.MessageSender;

import app.chat.model.ChatEvent;

import finder.ViewFinder;

public class InputLoginAuthVerifCodeActivity extends WKBaseActivity<ActInputLoginAuthVerifCodeBinding> implements AuthView {
    /**
     * Created and started in initPresenter; submitCode and handleResult read it, so it is null
     * until then.
     */
    public GroupHandle presenter;
    public static final int DEFAULT_CODE = 0;
    /**
     * Taken from the "uid" intent extra in initView, and null if that extra is absent; submitCode
     * sends it under the key "uid".
     */
    public String userId;

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        wkVBinding.sureBtn.getBackground().setTint(-16743170);

        wkVBinding.getVerfiCodeBtn.getBackground().setTint(-16743170);

        userId = getIntent().getStringExtra("uid");

        String phone = getIntent().getStringExtra("phone");

        // If the "phone" extra is missing, String.format inserts the text "null" into the message.
        wkVBinding.sendCodeTv.setText(String.format(getString(R.string.send_code_desc), phone));
    }

    @Override
    public void onReset(int payload) {
    }

    /**
     * Static and driven by the activity it is given: it sets the loading text, shows the popup,
     * then sends the request. The popup stays up until hideLoading is called.
     */
    public static void submitCode(InputLoginAuthVerifCodeActivity activity) {
        activity.loadingPopup.v(activity.getString(R.string.login_authing));
        activity.loadingPopup.q();
        String code = e.l(activity.wkVBinding.verfiEt);
        GroupHandle presenter = activity.presenter;
        String uid = activity.userId;
        WKBaseModel model = ModelHolder.model;
        LoginCallback callback = new LoginCallback(presenter, 3);
        // The request body has exactly two keys, "uid" and "code", for example
        // {"uid":"u1","code":"123456"}.
        JSONObject object = new JSONObject();
        object.put("uid", uid);
        object.put("code", code);
        // The request goes through the shared ModelHolder model, and its answer reaches the
        // presenter through a CallbackDispatcher wrapped around the LoginCallback.
        model.request(WKBaseModel.createService(AuthService.class).loginAuth(object),
                new com.google.android.material.internal.CallbackDispatcher(callback, 10));
    }

    @Override
    public void onUserInfoReady(UserInfoEntity info) {

        // The keyboard is hidden through the input field's window token, which works whether or
        // not the field has focus.
        View inputView = wkVBinding.verfiEt;
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        hideLoading();

        String name = info.name;
        // An empty or null name opens the profile completion screen, and this activity is not
        // finished on that path.
        if (TextUtils.isEmpty(name)) {
            startActivity(new Intent(this, PerfectUserInfoActivity.class));
        } else {
            ArrayList<ChatEvent> menus = MessageSender.instance.getMenus(getApplication(), "login_menus");
            if (ListUtils.isListNotEmpty(menus)) {
                for (ChatEvent menu : menus) {
                    // Every "login_menus" listener must be a LoginCallback, or this cast throws; null
                    // listeners are skipped.
                    app.session.LoginCallback top = (app.session.LoginCallback) menu.listener;
                    if (top != null) {
                        top.onClick();
                    }
                }
            }
            
            // The follow-up runs on the main looper 200 ms after the listeners above have run, and
            // holds a reference to this activity.
            new Handler(Looper.getMainLooper()).postDelayed(new com.lorvevan.wukongim.message.timer.DispatchRunnable(this, 4), 200);
        }
    }

    @Override
    public void handleResult(int statusCode, String message) {
        // Only status 200 counts as success; any other code shows the server's message as a toast.
        if (statusCode == 200) {
            presenter.start();
        } else {
            showToast(message);
        }
    }

    @Override
    public void hideLoading() {
        loadingPopup.d();
    }

    @Override
    public void initListener() {
        wkVBinding.verfiEt.addTextChangedListener(new InputWatcher(this, 8));

        wkVBinding.getVerfiCodeBtn.setOnClickListener(new VerifClickListener(this, 0));

        wkVBinding.sureBtn.setOnClickListener(new VerifClickListener(this, 1));
    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its AuthView, so its callbacks come back to the
        // methods below.
        presenter = new GroupHandle(this);
        presenter.start();
    }

    @NonNull
    @Override
    public ActInputLoginAuthVerifCodeBinding getViewBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.act_input_login_auth_verif_code, null, false);
        int id;
        // Same pattern as the other bindings: id holds the first missing view's ID when a break
        // happens, and the root must be a LinearLayout.
        missingId: {
            id = R.id.getVerfiCodeBtn;
            MaterialButton getVerfiCodeBtn = (MaterialButton) ViewFinder.findView(id, rootView);
            if (getVerfiCodeBtn == null) {
                break missingId;
            }
            id = R.id.sendCodeTv;
            TextView sendCodeTv = (TextView) ViewFinder.findView(id, rootView);
            if (sendCodeTv == null) {
                break missingId;
            }
            id = R.id.sureBtn;
            MaterialButton sureBtn = (MaterialButton) ViewFinder.findView(id, rootView);
            if (sureBtn == null) {
                break missingId;
            }
            id = R.id.verfiEt;
            AppCompatEditText verfiEt = (AppCompatEditText) ViewFinder.findView(id, rootView);
            if (verfiEt == null) {
                break missingId;
            }
            return new ActInputLoginAuthVerifCodeBinding((LinearLayout) rootView, getVerfiCodeBtn, sendCodeTv,
                    sureBtn, verfiEt);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setTitle(TextView titleTv) {
        titleTv.setText(R.string.hint_verfi);
    }

    @Override
    public EditText getInputView() {
        return wkVBinding.verfiEt;
    }

    @Override
    public Button getSubmitButton() {
        // The button given to AuthView callers is the code-request button, and sureBtn is left to
        // its own listener.
        return wkVBinding.getVerfiCodeBtn;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * These AuthView callbacks do nothing on this screen.
     */
    @Override
    public void onListLoaded(List freshList) {
    }
    @Override
    public void onTypefaceLoaded(String absolutePath, String fontName) {

    }

    @Override
    public void onPasswordVerified(int secretItem, int action, String value) {

    }

}

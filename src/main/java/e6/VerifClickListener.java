/*
 * Routes the two buttons by kind: 1 goes to the activity's static submitCode, and any other kind
 * requests a login code for activity.userId through AuthService.
 */
package e6;

import android.view.View;

import com.chat.base.base.WKBaseModel;
import com.chat.login.ui.InputLoginAuthVerifCodeActivity;
import com.google.android.material.internal.CallbackDispatcher;

import d6.AuthService;
import d6.LoginCallback;
import d6.ModelHolder;

/**
 * Buttons of the verification code screen: kind 0 asks for a code, kind 1 submits the typed one.
 */
public final class VerifClickListener implements View.OnClickListener {
    public final InputLoginAuthVerifCodeActivity activity;
    public final int kind;

    public VerifClickListener(InputLoginAuthVerifCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The early return keeps a submit click from also sending a new code request.
        if (kind == 1) {
            InputLoginAuthVerifCodeActivity.submitCode(activity);
            return;
        }
        // The request runs through ModelHolder.model. Its response reaches a LoginCallback built
        // from the presenter and 4, which is wrapped in a CallbackDispatcher with 14.
        ModelHolder.model.request(WKBaseModel.createService(AuthService.class).sendLoginAuthCode(activity.userId),
                new CallbackDispatcher(new LoginCallback(activity.presenter, 4), 14));
    }
}

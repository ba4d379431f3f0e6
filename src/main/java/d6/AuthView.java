/*
 * Callbacks the login-verification presenter drives on its screen, plus getters for the code
 * input, submit button and context.
 */
package d6;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.chat.base.entity.UserInfoEntity;

import java.util.List;

/**
 * View side of the login-verification presenter: the code input, its button and the results.
 */
public interface AuthView {
    void onReset(int payload);

    void onUserInfoReady(UserInfoEntity info);

    /**
     * Receives the status code and message of a failed or status-only result.
     */
    void handleResult(int statusCode, String message);

    void hideLoading();

    EditText getInputView();

    Button getSubmitButton();

    Context getContext();

    void onListLoaded(List freshList);

    void onTypefaceLoaded(String absolutePath, String fontName);

    void onPasswordVerified(int secretItem, int action, String value);
}

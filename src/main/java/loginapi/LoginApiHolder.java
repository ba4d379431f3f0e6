/*
 * Static field that points at LoginModel.instance, so callers share that one model object.
 */
package loginapi;

import login.LoginModel;

/**
 * The model that runs the account requests of the login screens.
 */
public final class LoginApiHolder {
    public static final LoginModel instance = LoginModel.instance;

    private LoginApiHolder() {
    }
}

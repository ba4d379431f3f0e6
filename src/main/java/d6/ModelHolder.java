/*
 * Single shared WKBaseModel instance for the login-verification requests.
 */
package d6;

import com.chat.base.base.WKBaseModel;

/**
 * The model that runs the login-verification requests.
 */
public final class ModelHolder {
    public static final WKBaseModel model = new WKBaseModel();

    private ModelHolder() {
    }
}

/*
 * Receives either a grant result or a dismissal of a permission request.
 */
package app.captcha;

/**
 * Told whether the permissions asked for were granted, or that the request was dismissed.
 */
public interface PermissionCallback {
    void onResult(boolean granted);

    void onCancel();
}

/*
 * Three unrelated callbacks; an implementer must supply all three, even if it needs only one.
 */
package base;

import android.graphics.Bitmap;

/**
 * Told when an image for a notification is loaded, when an install check is answered, and when a
 * placeholder action is tapped.
 */
public interface ActionListener {
    void showDownloadNotification(Bitmap bitmap);

    void onResult(boolean resultCode);

    void logPlaceholder();
}

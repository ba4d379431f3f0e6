/*
 * Builds dialogs in code, with no layout files. showDialog creates an AlertDialog and then makes
 * the links in its message clickable. showImagePopup assembles a full-screen vertical layout with
 * one image above a row per action, loads the picture with Glide and shows it. Both methods return
 * at once, and results reach callers only through the listener or the items' click callbacks.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chat.base.entity.ImagePopupBottomSheetItem;

import java.util.List;


/**
 * Builds the app's common dialogs: a two-button message dialog and a full-screen image viewer.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Shows a message with a cancel and a confirm button; the listener gets 0 or 1. Links in the
     * content can be clicked.
     */
    public static void showDialog(Context context, String title, CharSequence content, boolean cancelable,
                                  String cancel, String confirm, DialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton(cancel, (d, w) -> listener.onClick(0))
                .setPositiveButton(confirm, (d, w) -> listener.onClick(1))
                .show();
        // The message view is looked up after show(), once the dialog has built its views. Without
        // the movement method, link spans in content would not react to taps.
        TextView message = dialog.findViewById(android.R.id.message);
        // The lookup can return null; in that case the message keeps plain text behaviour.
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Shows the image at index full screen with the given actions under it; a tap on the image
     * closes it.
     */
    public static void showImagePopup(Context context, Object title, List<String> urls, List<ImageView> views,
                                      ImageView clicked, int index, List<ImagePopupBottomSheetItem> items,
                                      Object onDismiss, Object extra) {
        // A null list, or an index outside it such as 3 for a list of three, shows nothing instead
        // of throwing.
        if (urls == null || index < 0 || index >= urls.size()) {
            return;
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        // A height of 0 with weight 1 lets the image fill whatever space the action rows leave.
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // One row per action under the image; a tap closes the viewer and runs the action.
        for (int i = 0; items != null && i < items.size(); i++) {
            ImagePopupBottomSheetItem item = items.get(i);
            TextView action = new TextView(context);
            action.setText(item.text);
            action.setTextColor(Color.WHITE);
            action.setGravity(Gravity.CENTER);
            action.setPadding(0, 32, 0, 32);
            // Copied into an effectively final local so the lambda captures this row's position:
            // the first row's click gets 0, the second gets 1.
            int type = i;
            action.setOnClickListener(v -> {
                // The viewer closes before the action runs.
                dialog.dismiss();
                item.click.onClick(type);
            });
            root.addView(action);
        }
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide loads asynchronously, so the dialog shows at once and the picture appears when it
        // arrives.
        Glide.with(context).load(urls.get(index)).into(imageView);
        dialog.show();
    }
}

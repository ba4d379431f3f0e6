/*
 * Turns a click into one of several screen actions, chosen by an integer code fixed at
 * construction. The target object is cast to whatever type that code expects. Codes 0 to 14 have
 * their own branches, including profile screens, forwarding chosen messages to contact picking,
 * requesting media-read permissions, cycling a chat pager, closing dialogs and switching a scan
 * screen's torch. Every other code goes to CustomPreviewFragment. A target whose class does not
 * match its code fails with ClassCastException when clicked, not when the listener is built.
 */
package app.callback2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.chat.base.glide.preview.CustomPreviewFragment;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.chat.ChooseFileActivity;
import com.chat.uikit.chat.FileDetailActivity;
import com.chat.uikit.chat.PinnedListActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.user.SetUserRemarkActivity;
import com.chat.uikit.user.UpdateLoginPwdActivity;
import com.chat.uikit.user.UpdateUserInfoActivity;
import com.chat.uikit.user.UserQrActivity;
import com.chat.uikit.view.NewImgView;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.camera.scan.BaseCameraScanFragment;
import com.king.camera.scan.CameraScan;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;

import app.chat.listeners.ChatPageListener;
import app.download.ForwardingHandler;
import messaging.MessageSender;
import chat.media.MediaHolder;
import chooser.ChooseChatHelper;
import permission.PermissionResultConsumer;
import pwd.PwdDialogHolder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; it is only read there, so one listener always performs the same
     * action.
     */
    public final int action;
    /**
     * Kept as Object and cast per branch. For example, action 9 needs a PinnedListActivity and
     * action 11 needs a Dialog.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                SetUserRemarkActivity.handleClick((SetUserRemarkActivity) target);
                return;
            case 1:
                UpdateLoginPwdActivity.handleClick((UpdateLoginPwdActivity) target);
                return;
            case 2:
                UpdateUserInfoActivity.handleClick((UpdateUserInfoActivity) target);
                return;
            case 3:
                UserQrActivity.handleClick((UserQrActivity) target);
                return;
            case 4: {
                ((NewImgView) target).handleClick();
                return;
            }
            case 5:
                return;
            case 6: {
                Context context = (ChooseChatActivity) target;
                Intent intent = new Intent(context, ChooseContactsActivity.class);
                // The message list is read from the shared ChooseChatHelper instance at click
                // time. When it is null, ChooseContactsActivity starts with no "msgContentList"
                // extra.
                ArrayList msgContentList = ChooseChatHelper.instance.msgContentList;
                if (msgContentList != null) {
                    intent.putParcelableArrayListExtra("msgContentList", msgContentList);
                }
                context.startActivity(intent);
                return;
            }
            case 7: {
                ChooseFileActivity activity = (ChooseFileActivity) target;
                String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE"};
                // Android 13+ replaces the storage permission with per-media permissions
                String[] permissions = Build.VERSION.SDK_INT >= 33
                        ? new String[]{"android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"} : storagePermissions;
                // The handler is built with code 10 and passed to the permission consumer below.
                // The consumer gets code 12 and a description made from album_permissions_desc,
                // with the app name filled into its format placeholder.
                ForwardingHandler handler = new ForwardingHandler(activity, 10);
                String desc = String.format(activity.getString(R.string.album_permissions_desc),
                        activity.getString(R.string.app_name));
                new RxPermissions(activity).request(permissions).subscribe(new PermissionResultConsumer(activity, 12, desc, handler));
                return;
            }
            case 8:
                FileDetailActivity.handleClick((FileDetailActivity) target);
                return;
            case 9:
                ((PinnedListActivity) target).finish();
                return;
            case 10: {
                // When the media holder has no page listener, the click does nothing.
                ChatPageListener listener = ((MediaHolder) target).pageListener;
                if (listener != null) {
                    ChatActivity chatActivity = listener.chatActivity;
                    // Advances one page and wraps to the start. With 3 pager items and current
                    // item 2, next is 3, which is not below 3, so item 0 is selected.
                    int next = chatActivity.binding.viewPager.getCurrentItem() + 1;
                    if (next < chatActivity.pagerItems.size()) {
                        chatActivity.binding.viewPager.setCurrentItem(next);
                    } else {
                        chatActivity.binding.viewPager.setCurrentItem(0);
                    }
                }
                return;
            }
            case 11:
                ((Dialog) target).dismiss();
                return;
            case 12: {
                // The holder's dialog is dismissed first; then "show_set_chat_pwd" is sent through
                // MessageSender with a null context.
                PwdDialogHolder holder = (PwdDialogHolder) target;
                ((Dialog) holder.dialog).dismiss();
                MessageSender.sender.send(null, "show_set_chat_pwd");
                return;
            }
            case 13: {
                // Toggles the torch of the scan screen.
                CameraScan cameraScan = ((BaseCameraScanActivity) target).getCameraScan();
                // Flips the torch to the opposite of its current state.
                cameraScan.enableTorch(!cameraScan.isTorchEnabled());
                return;
            }
            case 14: {
                BaseCameraScanFragment fragment = (BaseCameraScanFragment) target;
                CameraScan cameraScan = fragment.getCameraScan();
                // In the fragment case the camera scan can be null, and then the click does
                // nothing. Otherwise the view with the fragment's flashlight id is marked selected
                // to match the new torch state.
                if (cameraScan != null) {
                    boolean torchEnabled = cameraScan.isTorchEnabled();
                    boolean enable = !torchEnabled;
                    cameraScan.enableTorch(enable);
                    View torchView = fragment.getRootView().findViewById(fragment.getFlashlightId());
                    if (torchView != null) {
                        torchView.setSelected(enable);
                    }
                }
                return;
            }
            default:
                CustomPreviewFragment.handleClick((CustomPreviewFragment) target);
                return;
        }
    }

    /**
     * The index is not stored; this constructor always gives action 10, the pager-advance branch.
     */
    public ActionClickListener(MediaHolder target, int index) {
        this.action = 10;
        this.target = target;
    }
}

/*
 * Handles two results for MailListActivity. The outcome of a friend request is shown as a toast,
 * and the server's contacts list is handed to the activity to display.
 */
package maillist;

import com.chat.uikit.R;
import com.chat.uikit.enity.MailListEntity;
import com.chat.uikit.search.MailListActivity;
import java.util.List;
import callback.ItemClickListener;
import callback.SyncCallback;

/**
 * Results for the phone-contacts screen: a friend request sent from it, and the contacts list the
 * server knows.
 */
public final class MailListCallback implements ItemClickListener, SyncCallback {
    public final MailListActivity activity;

    public MailListCallback(MailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg) {
        // 200 is success and shows the fixed applied text; any other code shows the server's own
        // message.
        if (code == 200) {
            activity.showToast(activity.getString(R.string.applyed));
        } else {
            activity.showToast(msg);
        }
    }

    /** The phone contacts with their account state, as the server returns them. */
    @Override
    public void onSuccess(Object list) {
        // The cast checks only that the object is a List; element types are not checked at
        // runtime.
        activity.showMailList((List<MailListEntity>) list);
    }
}

/*
 * Uses one class for several small jobs, picked by kind, with value holding that job's object.
 * Only kinds 14 and 15 react to onSuccess and onFail; for every other kind both calls do nothing.
 * Kind 14 fills EnvelopeRecordsFragment's bill adapter page by page and reports the load-more
 * state. Kind 15 closes SendEnvelopeFragment's screen once it is done. promptUpdate works on its
 * own and does not look at kind.
 */
package app.group;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.chat.base.entity.AppVersion;
import com.chat.uikit.R;
import com.chat.velmetix.fragment.EnvelopeRecordsFragment;
import com.chat.velmetix.fragment.SendEnvelopeFragment;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall.a_2;

import java.util.List;

import callback.SyncCallback;
import update.ClickDialog;

/**
 * A small holder whose kind picks its job: kind 13 holds the animation handler for its frame
 * callback, kind 14 fills the bill list with a page of bills, kind 15 closes the send-envelope
 * screen once the envelope is sent, kind 27 is the shared app-update prompter.
 */
public final class JobIdAllocator implements SyncCallback {
    /** Bills asked for per page. */
    private static final int PAGE_SIZE = 20;

    /**
     * Holds the fragment or other object the kind works on. Each branch casts it to the type that
     * kind expects.
     */
    public final Object value;
    public final int kind;

    public JobIdAllocator(int kind) {
        this(null, kind);
    }

    public JobIdAllocator(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * Offers the newer version: update now downloads it; a forced update (is_force 1) cannot be
     * dismissed and shows the download's progress.
     */
    public void promptUpdate(Activity activity, AppVersion model) {
        // The updater holds the progress bar, so the download started from the button can show its
        // progress in this dialog.
        ClickDialog updater = new ClickDialog();
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // Stays hidden until a download starts, so a prompt that has not been accepted shows only
        // the title and the version text.
        progressBar.setVisibility(android.view.View.GONE);
        updater.progressBar = progressBar;
        LinearLayout content = new LinearLayout(activity);
        content.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Only an is_force value of 1 counts as forced. With 0 or any other value, the dialog can
        // be cancelled.
        boolean forced = model.is_force == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.find_new_version)
                .setMessage(model.app_version)
                .setView(content)
                .setCancelable(!forced)
                .setPositiveButton(R.string.update_now, null);
        // A forced update gets no cancel button, and with setCancelable(false) the only way out is
        // to update.
        if (!forced) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        AlertDialog dialog = builder.show();
        // The click listener is attached after show(), because the button only exists then. A
        // listener set directly on the button also keeps AlertDialog from closing itself on click,
        // so the dialog stays open while it shows progress.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new a_2(2, updater, model, dialog, activity));
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 14 compares the page size with PAGE_SIZE. For example, 20 bills mean more may
        // follow, while 7 bills or null mean this was the last page.
        if (kind == 14) {
            EnvelopeRecordsFragment fragment = (EnvelopeRecordsFragment) value;
            List bills = (List) result;
            // Page 1 or lower replaces the list, even with null, which clears it. Later pages are
            // appended only when non-null.
            if (fragment.page <= 1) {
                fragment.billAdapter.setList(bills);
            } else if (bills != null) {
                fragment.billAdapter.addData(bills);
            }
            // A short page is the last one.
            if (bills == null || bills.size() < PAGE_SIZE) {
                fragment.billAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                fragment.billAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else if (kind == 15) {
            // Kind 15 closes the loading popup first and then finishes the host activity, which
            // also closes the fragment.
            SendEnvelopeFragment fragment = (SendEnvelopeFragment) value;
            fragment.loadingPopup.dismiss();
            fragment.requireActivity().finish();
        }
    }

    @Override
    public void onFail(int code, String msg) {
        if (kind == 14) {
            EnvelopeRecordsFragment fragment = (EnvelopeRecordsFragment) value;
            // Going back one page means the next load-more asks for the failed page again. For
            // example, a failure on page 3 leaves page at 2. Page 1 is never lowered.
            if (fragment.page > 1) {
                fragment.page--;
            }
            // Marks the load as failed so the adapter can offer a retry, then shows the server's
            // message.
            fragment.billAdapter.getLoadMoreModule().loadMoreFail();
            Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show();
        } else if (kind == 15) {
            SendEnvelopeFragment fragment = (SendEnvelopeFragment) value;
            fragment.loadingPopup.dismiss();
            Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}

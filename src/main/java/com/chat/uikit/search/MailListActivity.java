/*
 * Lists the phone's contacts and lets the user send a friend request to those matched to an
 * account. initView sets up the list and its add-button clicks, then reads contacts at once if
 * READ_CONTACTS is already held, or asks for it and reads only when it is granted. readContacts
 * queries the contacts provider on an io thread and hands the list to MailListObserver on the main
 * thread. showMailList takes the entries to display and passes them to the adapter. The add button
 * passes the tapped entity, with the remark typed in a dialog, to MultiCallback.
 */
package com.chat.uikit.search;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c6.PageBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.enity.MailListEntity;

import java.util.ArrayList;
import java.util.List;

import app.callback.MultiCallback;
import app.captcha.TextResultListener;
import app.ui.DialogBuilder;
import friend.MailListObserver;
import friend.PhoneContact;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The phone's contacts: read (with permission), the new numbers uploaded, then listed with the
 * accounts the server found; a contact with an account can be asked to be a friend.
 */
public class MailListActivity extends WKBaseActivity<PageBinding> {
    /**
     * Public and final, so the same adapter instance receives every list passed to showMailList.
     */
    public final ContactsAdapter adapter = new ContactsAdapter();
    /**
     * Registered in initView. Its callback reads contacts only when the user grants the
     * permission, so a denial leaves the list empty.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    /** Rows of the contacts: name, phone, and an add button for those with an account. */
    public static final class ContactsAdapter extends com.chad.library.adapter.base.e {
        public ContactsAdapter() {
            super(R.layout.item_mail_list_layout, new ArrayList<>());
            // Registering applyBtn here is what lets the child-click listener set in initView fire
            // for that button.
            addChildClickViewIds(R.id.applyBtn);
        }

        @Override
        public void j(BaseViewHolder holder, Object item) {
            MailListEntity entity = (MailListEntity) item;
            holder.setText(R.id.nameTv, entity.name);
            holder.setText(R.id.phoneTv, entity.phone);
            // An empty or null uid means the contact has no account, so the add button is hidden;
            // TextUtils.isEmpty covers both cases.
            holder.setGone(R.id.applyBtn, TextUtils.isEmpty(entity.uid));
        }
    }

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_mail_list_layout);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = wkVBinding.find(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // position indexes the adapter's current data, so the entity is the row whose button
            // was tapped.
            MailListEntity entity = (MailListEntity) adapter.getData().get(position);
            TextResultListener apply = new MultiCallback(0, this, entity);
            // The dialog opens with empty text. The remark typed there goes to apply, which also
            // holds the tapped entity.
            DialogBuilder.showInputDialog(this, getString(R.string.apply), getString(R.string.input_remark), "",
                    getString(R.string.input_remark), 20, apply);
        });
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                readContacts();
            }
        });
        // When the permission is already held, no prompt is shown and contacts load straight away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            readContacts();
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * Reads name and number of every phone contact off the main thread; MailListObserver takes
     * them.
     */
    private void readContacts() {
        loadingPopup.q();
        // fromCallable with subscribeOn(io) keeps the provider query off the main thread, and
        // observeOn delivers the list back on the main thread for MailListObserver.
        Observable.fromCallable(() -> {
                    List<PhoneContact> contacts = new ArrayList<>();
                    // The projection fixes the column order: index 0 is the display name and index
                    // 1 the number, which the reads below rely on. try-with-resources closes the
                    // cursor even if a read throws.
                    try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                            null, null, null)) {
                        // A null cursor skips the loop, so the result is an empty list rather than
                        // an error.
                        while (cursor != null && cursor.moveToNext()) {
                            // Spaces and hyphens are stripped so numbers reduce to their digits,
                            // e.g. "138 0013-8000" becomes "13800138000". A missing number becomes
                            // an empty string, but the name is passed through as read.
                            String phone = cursor.getString(1) == null ? "" : cursor.getString(1).replace(" ", "").replace("-", "");
                            contacts.add(new PhoneContact(cursor.getString(0), phone));
                        }
                    }
                    return contacts;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MailListObserver(this, loadingPopup));
    }

    public void showMailList(List<MailListEntity> list) {
        // A null list is replaced by an empty one, so adapter.A never receives null.
        adapter.A(list == null ? new ArrayList<>() : list);
    }
}

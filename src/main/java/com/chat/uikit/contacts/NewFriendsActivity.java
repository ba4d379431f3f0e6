/*
 * Shows friend requests read from the local apply_tab table when the screen is built. Each row
 * shows the requester's name and message, with an accept button while the request is pending
 * (status 0) and an "added" label otherwise. NewFriendsCallback handles both the button and taps
 * on the row, and onItemClick opens the requester's profile.
 */
package com.chat.uikit.contacts;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.entity.NewFriendEntity;
import com.chat.uikit.R;
import com.chat.uikit.user.UserDetailActivity;

import java.util.ArrayList;

import app.contacts.ui.NewFriendsCallback;
import database.AppDatabase;
import viewbinding.CommonListBinding;

/**
 * The friend requests received, newest first, each with a button to accept it.
 */
public class NewFriendsActivity extends WKBaseActivity<CommonListBinding> {
    public BaseQuickAdapter<NewFriendEntity, BaseViewHolder> adapter;

    @Override
    public CommonListBinding getViewBinding() {
        return CommonListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        adapter = new BaseQuickAdapter<NewFriendEntity, BaseViewHolder>(R.layout.item_new_friend_layout, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, NewFriendEntity item) {
                holder.setText(R.id.nameTv, item.apply_name);
                holder.setText(R.id.contentTv, item.remark);
                // Status 0 shows the button and hides the label; any other status does the
                // reverse.
                holder.setGone(R.id.agreeBtn, item.status != 0);
                holder.setGone(R.id.statusTv, item.status == 0);
                holder.setText(R.id.statusTv, R.string.added);
            }
        };
        NewFriendsCallback callback = new NewFriendsCallback(this);
        adapter.addChildClickViewIds(R.id.agreeBtn);
        // One callback instance serves both the accept button and taps on the whole row.
        adapter.setOnItemChildClickListener(callback);
        adapter.setOnItemClickListener(callback);
        wkVBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wkVBinding.recyclerView.setAdapter(adapter);
        adapter.setList(loadApplies());
    }

    private static ArrayList<NewFriendEntity> loadApplies() {
        ArrayList<NewFriendEntity> list = new ArrayList<>();
        SQLiteDatabase database = AppDatabase.INSTANCE.getDb();
        // Rows come newest first by created_at. The try-with-resources block closes the cursor
        // even if a column lookup throws.
        try (Cursor cursor = database.rawQuery("select * from apply_tab order by created_at desc", null)) {
            while (cursor.moveToNext()) {
                NewFriendEntity entity = new NewFriendEntity();
                // getColumnIndexOrThrow throws IllegalArgumentException when the table lacks a
                // column, instead of reading column -1.
                entity.apply_uid = cursor.getString(cursor.getColumnIndexOrThrow("apply_uid"));
                entity.apply_name = cursor.getString(cursor.getColumnIndexOrThrow("apply_name"));
                entity.token = cursor.getString(cursor.getColumnIndexOrThrow("token"));
                entity.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                entity.remark = cursor.getString(cursor.getColumnIndexOrThrow("remark"));
                entity.created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                list.add(entity);
            }
        }
        // An empty table yields an empty list.
        return list;
    }

    /** A tap on a request opens the requester's profile. */
    public static void onItemClick(NewFriendsActivity activity, BaseQuickAdapter adapter, int position) {
        NewFriendEntity entity = (NewFriendEntity) adapter.getData().get(position);
        Intent intent = new Intent(activity, UserDetailActivity.class);
        // The requester's uid is the only extra the profile screen gets.
        intent.putExtra("uid", entity.apply_uid);
        activity.startActivity(intent);
    }
}

/*
 * Builds the "Me" tab. onCreateView creates the row adapter, fills it with a general row followed
 * by rows queried from MessageSender, and starts a version check. One MyFragmentCallback serves
 * both the row clicks and that version check. onResume redraws the user's name and avatar from the
 * stored user info, so edits show on return.
 */
package com.chat.uikit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.common.AppModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;

import app.chat.model.ResultRequest;
import app.ui.listeners.MyFragmentCallback;
import app.ui.listeners.MyInfoClickListener;
import messaging.MessageSender;

/**
 * The "Me" tab: the user's name and avatar, which open the profile, and the rows other modules
 * register under "personal_center" (wallet, notices ...) after the general row, which shows a
 * mark while a new version is out.
 */
public class MyFragment extends Fragment {
    /**
     * Public and non-null only after onCreateView.
     */
    public BaseQuickAdapter<ResultRequest, BaseViewHolder> adapter;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_my_layout, container, false);
        adapter = new BaseQuickAdapter<ResultRequest, BaseViewHolder>(R.layout.item_frag_me_layout, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, ResultRequest item) {
                // Rows built with the three-argument constructor keep the icon in type and the
                // label in key.
                int icon = item.iconResId != 0 ? item.iconResId : item.type;
                if (icon != 0) {
                    holder.setImageResource(R.id.iconIv, icon);
                }
                // A row with no text falls back to its key.
                holder.setText(R.id.nameTv, item.text != null ? item.text : item.key);
                // The new-version mark is visible only while the row's cancelled flag is true.
                holder.setGone(R.id.newVersionIv, !item.cancelled);
            }
        };
        MyFragmentCallback callback = new MyFragmentCallback(this);
        // The same callback handles the row clicks and the version check below.
        adapter.setOnItemClickListener(callback);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        rootView.findViewById(R.id.headLayout).setOnClickListener(new MyInfoClickListener(this, 0));
        // Rows are loaded first, so the general row is already in the adapter whenever the version
        // result comes back.
        loadRows();
        new AppModel().checkVersion(false, callback);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a changed name or avatar shows when the user comes back.
        UserInfoEntity userInfo = MediaUrlHelper.getUserInfo();
        ((TextView) rootView.findViewById(R.id.nameTv)).setText(userInfo.name);
        // The user's own channel has type 1; with no stored channel, the avatar cache key is "".
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(userInfo.uid, (byte) 1);
        androidx.core.util.c_2.k(requireContext(), MediaUrlHelper.getAvatarUrl(userInfo.uid, (byte) 1),
                channel == null ? "" : channel.avatarCacheKey, (ImageView) rootView.findViewById(R.id.avatarView));
    }

    private void loadRows() {
        ArrayList<ResultRequest> rows = new ArrayList<>();
        // The general row uses one string as both key and text, and this method gives it no
        // listener.
        ResultRequest general = new ResultRequest();
        general.key = getString(R.string.currency);
        general.text = getString(R.string.currency);
        rows.add(general);
        for (Object row : MessageSender.instance.query(requireContext(), "personal_center")) {
            // Every queried entry is cast to ResultRequest; any other type would throw
            // ClassCastException.
            rows.add((ResultRequest) row);
        }
        adapter.setList(rows);
    }

    /** A row with a listener hands itself to it. */
    public static void onItemClick(MyFragment fragment, BaseQuickAdapter adapter, int position) {
        ResultRequest row = (ResultRequest) adapter.getData().get(position);
        // A row without a listener ignores the tap.
        if (row.listener != null) {
            row.listener.onResult(row);
        }
    }
}

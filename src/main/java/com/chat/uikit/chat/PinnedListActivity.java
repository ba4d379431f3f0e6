/*
 * Shows pinned messages in a vertical list built from an intent extra. Nothing is fetched here, so
 * the caller must pass the messages in.
 */
package com.chat.uikit.chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.uikit.R;

import java.util.ArrayList;

import app.callback2.ActionClickListener;
import chat.media.PinnedMessageAdapter2;
import viewbinding.ActPinnedListBinding;

/**
 * Lists a chat's pinned messages, passed in the "pinnedMessages" extra; the title's back button
 * closes it.
 */
public class PinnedListActivity extends AppCompatActivity {
    public ActPinnedListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and handed to the binding, which exposes the
        // toolbar and the list.
        binding = new ActPinnedListBinding(null, getLayoutInflater().inflate(R.layout.act_pinned_list, null, false));
        setContentView(binding.getRoot());
        binding.toolbarBinding.backButton.setOnClickListener(new ActionClickListener(this, 9));
        ArrayList messages = (ArrayList) getIntent().getSerializableExtra("pinnedMessages");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra becomes an empty list, so the adapter never gets null.
        binding.recyclerView.setAdapter(new PinnedMessageAdapter2(R.layout.item_pinned_message, messages == null ? new ArrayList() : messages));
    }
}

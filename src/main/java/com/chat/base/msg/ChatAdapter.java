/*
 * A multi-type list adapter. The constructor registers every provider in
 * ProviderRegistry.instance, and getItemType uses the message's wkMsg.type as the view type, so
 * the library picks the provider whose item type matches.
 */
package com.chat.base.msg;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

import msgitem.ChatMsgItem;
import registry.ProviderRegistry;

/**
 * The chat list: each message row is drawn by the provider registered for its message type.
 */
public class ChatAdapter extends BaseProviderMultiAdapter<ChatMsgItem> {
    /** The chat screen that shows this list. */
    public final Object chatContext;

    public ChatAdapter(Object chatContext) {
        this.chatContext = chatContext;
        // Providers are added once, at construction; any provider registered later is not seen by
        // this adapter.
        for (BaseItemProvider provider : ProviderRegistry.instance.providers.values()) {
            addItemProvider(provider);
        }
    }

    @Override
    protected int getItemType(List<? extends ChatMsgItem> data, int position) {
        return data.get(position).wkMsg.type;
    }
}

package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import msgitem.ChatMsgItem;

/**
 * Base of the providers that draw one kind of chat row in the chat list.
 */
public abstract class ChatItemProvider extends BaseItemProvider<ChatMsgItem> {
}

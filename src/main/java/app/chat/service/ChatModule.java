/*
 * Wires the chat feature in at startup: init keeps the application weakly, registers actions and
 * categorised entries with MessageSender, adds two content classes to the SDK, and adds chat-row
 * providers by message type. Other classes share its public fields: ChatModuleAction reads
 * applicationRef and writes userLimit, and the forward receiver fills chooseCallback. init must
 * run before any action that starts a screen.
 */
package app.chat.service;

import android.app.Application;
import android.content.Intent;

import com.chat.base.entity.UserLimit;
import com.chat.base.msg.model.WKGifContent;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.lorvevan.wukongim.msgmodel.WKContentTypes;

import java.lang.ref.WeakReference;

import app.chat.dispatch.ConfigUpdateDispatcher;
import app.chat.model.ForwardRequest;
import app.download.ForwardingHandler;
import app.endpoint.ToolbarItem;
import chatitem.FileItemProvider;
import chatitem.ReplyItemProvider;
import messaging.MessageSender;
import registry.ProviderRegistry;

/**
 * The chat module: registers the chat screen, read reports, the chat toolbar's album, voice,
 * card, emoji and file items, the contacts headers and the message-notice entry with the endpoint
 * registry, and the rows of the SDK's message types with the chat list; keeps the user's limits and the forward waiting for
 * the chats picked in the chooser.
 */
public final class ChatModule {
    public static final ChatModule instance = new ChatModule();

    public int state;
    /**
     * Replaced whenever a ChatModuleAction with code 17 is invoked.
     */
    public UserLimit userLimit;
    /**
     * Set by init; actions read it to start screens from the application context.
     */
    public WeakReference<Application> applicationRef;
    /**
     * Handler for the chats picked in the chooser, overwritten by each new forward request.
     */
    public ForwardingHandler chooseCallback;

    /** Registers the module's endpoints; the application supplies the entries' labels. */
    public void init(Application application) {
        applicationRef = new WeakReference<>(application);
        MessageSender registry = MessageSender.instance;
        // Code 0 opens a chat when it is given ChatOptions; code 30 sends read reports, see
        // ChatModuleAction.invoke.
        registry.register("chat_show_chat_view", new ChatModuleAction(this, 0));
        registry.register("read_msg", new ChatModuleAction(this, 30));
        // A categorised entry takes a key, the category it appears in, and a number within that
        // category; the chat toolbar gets emoji 1, voice 2, album 3, card 4 and file 5.
        registry.registerCategory("new_msg_notice", "personal_center", 10, new ChatMenuItemFactory(this, 0));
        registry.registerCategory("friend", "contacts_header", 1, new ChatMenuItemFactory(this, 1));
        registry.registerCategory("group", "contacts_header", 2, new ChatMenuItemFactory(this, 2));
        registry.registerCategory("wk_chat_toolbar_album", "chat_toolbar", 3, new ChatMenuItemFactory(this, 3));
        registry.registerCategory("wk_chat_toolbar_voice", "chat_toolbar", 2, new ConfigUpdateDispatcher(13));
        registry.registerCategory("wk_chat_toolbar_card", "chat_toolbar", 4, new ConfigUpdateDispatcher(11));
        registry.registerCategory("wk_chat_toolbar_emoji", "chat_toolbar", 1, new ChatEventHandler(2));
        // The emoji item's panel keeps favourite stickers: picked GIFs are sent as GIFs.
        registry.register("is_register_sticker", param -> true);
        // Adds the GIF and card content classes to the SDK's registered content types.
        WKContentTypes.register(WKGifContent.class);
        WKContentTypes.register(WKCardContent.class);
        // A forward opens the chooser; the picked chats go to its handler.
        MessageSender.dispatcher.initReceiver("chat_show_choose_chat", data -> {
            // The handler is stored before the chooser starts; FLAG_ACTIVITY_NEW_TASK is needed
            // because the activity is started from the Application context.
            chooseCallback = ((ForwardRequest) data).request;
            application.startActivity(new Intent(application, ChooseChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        for (int type : new int[]{1, 2, 3, 4, 5, 7, 11, 17}) {
            // Each listed type gets its own ReplyItemProvider; type 8 gets a FileItemProvider
            // below.
            ProviderRegistry.instance.addProvider(type, new ReplyItemProvider(type));
        }
        // A file is picked in the file chooser and shows as its own row.
        registry.registerCategory("wk_chat_toolbar_file", "chat_toolbar", 5, arg -> new ToolbarItem("wk_chat_toolbar_file",
                R.drawable.ic_chat_toolbar_file, -1, null, ChatActivity::chooseFile));
        ProviderRegistry.instance.addProvider(8, new FileItemProvider());
    }
}

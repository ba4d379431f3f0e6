/*
 * Reacts to a bottom-sheet click by posting a request for one message content, and ignores the
 * action type. onClick wraps the content and chatAdapter in a RaceCallback with code 11 and nests
 * that in a ForwardingHandler with code 13. It then posts a ForwardRequest holding only this
 * content to MessageSender's dispatcher under "chat_show_choose_chat".
 */
package chat.media;

import app.chat.model.ForwardRequest;
import app.download.ForwardingHandler;
import app.media.RaceCallback;
import com.chad.library.adapter.base.e;
import com.chat.base.entity.ImagePopupBottomSheetItem;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import events.EventDispatcher;
import messaging.MessageSender;

public final class ForwardClickListener implements ImagePopupBottomSheetItem.IBottomSheetClick {
    public ForwardClickListener(WKMessageContent content, e chatAdapter) { this.content = content; this.chatAdapter = chatAdapter; }

    @Override
    public final void onClick(int clickActionType) {
        // forward message
        EventDispatcher bus = MessageSender.dispatcher;
        e chatAdapter = this.chatAdapter;
        WKMessageContent message = this.content;
        RaceCallback source = new RaceCallback(11, message, chatAdapter);
        ForwardingHandler request = new ForwardingHandler(source, 13);
        ForwardRequest forwardRequest = new ForwardRequest(request, message);
        bus.post(forwardRequest, "chat_show_choose_chat");
    }

    public final WKMessageContent content;
    public final e chatAdapter;
}

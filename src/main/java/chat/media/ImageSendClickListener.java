/*
 * Reacts to a bottom-sheet click on an image content by posting a ForwardRequest holding only that
 * image to MessageSender's dispatcher under "chat_show_choose_chat". The listener itself, wrapped
 * in a CallbackDelegate with code 9, is the source nested inside the ForwardingHandler.
 */
package chat.media;

import android.content.Context;

import app.chat.model.ForwardRequest;
import app.download.ForwardingHandler;
import app.chat.service.CallbackDelegate;
import com.chat.base.entity.ImagePopupBottomSheetItem;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import messaging.MessageSender;

public final class ImageSendClickListener implements ImagePopupBottomSheetItem.IBottomSheetClick {

    public ImageSendClickListener(WKImageContent message, Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public final void onClick(int type) {
        // 1. Create the source callback delegate
        CallbackDelegate delegate = new CallbackDelegate(this, 9);
        // 2. Create the forwarding request handler
        ForwardingHandler handler = new ForwardingHandler(delegate, 13);
        // 3. Build the forward request with the message and handler
        ForwardRequest request = new ForwardRequest(handler, this.message);
        // The clicked type is never read, so every action posts the same request.
        MessageSender.dispatcher.post(request, "chat_show_choose_chat");
    }


    public final WKImageContent message;
    public final Context context;
}

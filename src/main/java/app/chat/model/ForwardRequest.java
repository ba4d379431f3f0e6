/*
 * Pairs a ForwardingHandler with a list of message contents.
 */
package app.chat.model;

import app.download.ForwardingHandler;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.ArrayList;

public final class ForwardRequest {
    public ForwardingHandler request;
    public ArrayList contents;

    /**
     * Starts the list with exactly one content. The no-argument constructor below leaves both
     * fields null.
     */
    public ForwardRequest(ForwardingHandler forwardingHandler, WKMessageContent wKMessageContent) {
        this.request = forwardingHandler;
        ArrayList<WKMessageContent> arrayList = new ArrayList<>();
        this.contents = arrayList;
        arrayList.add(wKMessageContent);
    }

    public ForwardRequest() {
    }
}

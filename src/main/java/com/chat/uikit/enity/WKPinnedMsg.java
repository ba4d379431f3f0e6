/*
 * Mirrors the server's pinned-messages reply. The nested message types are Serializable, so they
 * can be put into an Intent or Bundle; the pin entries are not typed.
 */
package com.chat.uikit.enity;

import java.io.Serializable;
import java.util.List;

/**
 * A channel's pinned messages as the server returns them: the pin entries and the pinned
 * messages with their payload and extra data.
 */
public class WKPinnedMsg {
    /**
     * The list is untyped, so its entries keep whatever shape the parser gives them.
     */
    public List<Object> pinned_messages;
    public List<MessagesDTO> messages;

    public static class MessagesDTO implements Serializable {
        public String message_id;
        public String client_msg_no;
        public String from_uid;
        public int channel_type;
        /**
         * These fields are boxed, so a missing timestamp or deletion flag can be told apart from
         * 0.
         */
        public Integer timestamp;
        public Integer is_deleted;
        public PayloadDTO payload;
        public MessageExtraDTO message_extra;

        /** The message body; type 2 image, 3 GIF, 5 video, 17 mixed media, others text. */
        public static class PayloadDTO implements Serializable {
            public int type;
            public String content;
            public String url;
            public String localPath;
            public String cover;
            public String coverLocalPath;
            public int width;
            public int height;
        }

        public static class MessageExtraDTO implements Serializable {
            public int is_pinned;
            public ContentEditDTO content_edit;

            public static class ContentEditDTO implements Serializable {
                public String content;
            }
        }
    }
}

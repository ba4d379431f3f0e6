/*
 * A plain holder of one page, read by ExpenditureFragment, which treats a null list as empty.
 */
package com.chat.redenvelop.model;

import java.util.List;

/**
 * A page of the envelopes the user sent.
 */
public class EnvelopeSentList {
    public List<EnvelopeList> list;

    /** One sent envelope: its kind, when it was sent and its amount in cents. */
    public static class EnvelopeList {
        public String packetType;
        public long createTime;
        public long amount;
    }
}

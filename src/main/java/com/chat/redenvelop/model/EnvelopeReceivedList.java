/*
 * A plain data holder. The totals cover everything the user received, while list holds just one
 * page.
 */
package com.chat.redenvelop.model;

import java.util.List;

/**
 * A page of the envelopes the user received, with the overall count and total (in cents).
 */
public class EnvelopeReceivedList {
    public int totalCount;
    public long totalAmount;
    public List<EnvelopeList> list;

    /** One received envelope: who sent it, where, when it was claimed and how much (cents). */
    public static class EnvelopeList {
        public String senderUid;
        public String senderNickname;
        public String channelId;
        /**
         * channelType is a byte, the same type ChatActivity uses for its channel.
         */
        public byte channelType;
        public long claimTime;
        public long amount;
    }
}

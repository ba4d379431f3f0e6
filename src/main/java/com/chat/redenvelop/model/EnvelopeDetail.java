/*
 * Serializable together with its Record class, so the whole object, claims included, can be passed
 * as the "detail" intent extra that RedEnvelopeDetailActivity reads.
 */
package com.chat.redenvelop.model;

import java.io.Serializable;
import java.util.List;

/**
 * A red envelope in full: number, kind, amounts in cents, greeting, state, whether this user
 * claimed it, sender and the claims so far.
 */
public class EnvelopeDetail implements Serializable {
    public String packet_no;
    public String type;
    public long total_amount;
    public int num;
    public String remark;
    public String status;
    public boolean claimed;
    public long my_amount;
    public String sender_uid;
    public String sender_name;
    public List<Record> records;

    /** One claim of the envelope: who took how much (cents) and when. */
    public static class Record implements Serializable {
        public String uid;
        public String name;
        public long amount;
        /**
         * Unlike the numeric times of the other models, a claim's time is kept as a string.
         */
        public String created_at;
    }
}

/*
 * Serializable, so it can travel as the "bill" intent extra that BillDetailActivity reads.
 */
package com.chat.redenvelop.model;

import java.io.Serializable;

/**
 * One wallet bill row: what it refers to, its title, amount in cents (negative when paid out) and
 * time in seconds.
 */
public class BillEntity implements Serializable {
    public String reference_id;
    public String title;
    public long amount;
    public long created_at;
}

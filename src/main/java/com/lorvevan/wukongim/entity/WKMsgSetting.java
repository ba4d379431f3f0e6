/*
 * Plain holder; receipt goes to the message table's receipt column.
 */
package com.lorvevan.wukongim.entity;

/**
 * Per-message switches: whether the sender wants read receipts.
 */
public class WKMsgSetting {
    public int receipt;
}

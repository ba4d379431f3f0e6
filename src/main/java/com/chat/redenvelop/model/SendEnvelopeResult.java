/*
 * A single-field reply object; nothing else of the send answer is kept.
 */
package com.chat.redenvelop.model;

/**
 * Answer to sending a red envelope: its number.
 */
public class SendEnvelopeResult {
    public String packet_no;
}

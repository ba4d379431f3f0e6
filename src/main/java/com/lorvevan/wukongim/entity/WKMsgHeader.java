/*
 * Plain data holder; redDot starts true and the other flags false.
 */
package com.lorvevan.wukongim.entity;

/**
 * Delivery flags of a message: whether it is kept, counted as unread and shown as a red dot.
 */
public class WKMsgHeader {
    public boolean noPersist;
    public boolean redDot = true;
    public boolean syncOnce;
}

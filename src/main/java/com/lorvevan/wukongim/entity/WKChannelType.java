/*
 * Constant holder that cannot be instantiated; its values fill the byte channelType fields.
 */
package com.lorvevan.wukongim.entity;

/**
 * Channel type numbers: a one-to-one chat or a group.
 */
public final class WKChannelType {
    public static final byte PERSONAL = 1;
    public static final byte GROUP = 2;

    private WKChannelType() {
    }
}

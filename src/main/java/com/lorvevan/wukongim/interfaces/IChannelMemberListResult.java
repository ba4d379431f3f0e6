/*
 * Single-method callback; the list is a raw List, so its element type is unchecked.
 */
package com.lorvevan.wukongim.interfaces;

import java.util.List;

/**
 * Receives one page of channel members that the app fetched.
 */
public interface IChannelMemberListResult {
    void onResult(List list);
}

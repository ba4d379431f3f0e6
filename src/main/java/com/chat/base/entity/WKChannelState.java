/*
 * Both call_info and its participant list may be null. The getter returns the list itself, not a
 * copy.
 */
package com.chat.base.entity;

import java.util.List;

/**
 * Live state of a channel, such as the call running in it.
 */
public class WKChannelState {
    public CallInfo call_info;

    /** The call running in the channel. */
    public static class CallInfo {
        public List<String> calling_participants;

        public List<String> getCalling_participants() {
            return calling_participants;
        }
    }
}

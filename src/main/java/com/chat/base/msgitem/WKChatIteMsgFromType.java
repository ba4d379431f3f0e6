/*
 * Two constants with no fields or methods of their own.
 */
package com.chat.base.msgitem;

/**
 * Which side of the chat a message row is on: sent by the logged-in user or received.
 */
public enum WKChatIteMsgFromType {
    SEND,
    RECEIVED
}

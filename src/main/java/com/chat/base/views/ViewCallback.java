package com.chat.base.views;

/**
 * Marks a callback that views hand their results to.
 */
public interface ViewCallback {
}

/*
 * Carries one connection attempt's listener as a public, mutable field.
 */
package net;

import app.chat.listeners.MultiActionListener;

/**
 * One connection attempt and the listener whose target receives it.
 */
public class ConnectAttempt {
    public MultiActionListener listener;
}

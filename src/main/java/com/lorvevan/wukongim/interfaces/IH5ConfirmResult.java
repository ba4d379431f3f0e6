/*
 * The two overloads differ by their arguments: a single String path, or an int code with a
 * message.
 */
package com.lorvevan.wukongim.interfaces;

/**
 * Receives the answer of a web page's confirm request: the page path to open, or an error.
 */
public interface IH5ConfirmResult {
    void onResult(String path);

    void onResult(int code, String msg);
}

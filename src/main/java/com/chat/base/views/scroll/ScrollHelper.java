/*
 * A class that cannot be instantiated, holding one shared reflected Method that stays null until
 * something assigns it.
 */
package com.chat.base.views.scroll;

import java.lang.reflect.Method;

/**
 * Holds the list's layout-request interception method once it was looked up.
 */
public final class ScrollHelper {
    public static Method interceptMethod;

    private ScrollHelper() {
    }
}

// Stand-in for a shrinker-renamed Guava class: the logger of closing resources quietly.
package com.google.common.util.concurrent;

import java.util.logging.Logger;

/** Holds the logger (a) that close failures are logged to. */
public final class w {
    public static final Logger a = Logger.getLogger(w.class.getName());

    private w() {
    }
}

// Stand-in for shrinker-renamed fastjson helpers, handing on to the served TypeUtils.
package com.alibaba.fastjson.util;

import java.math.BigDecimal;

/** Number helpers of the date and time converters. */
public final class s_2 {
    private s_2() {}

    /** The whole part of a decimal as a long. */
    public static long c0(BigDecimal decimal) {
        return TypeUtils.longValue(decimal);
    }

    /** Whether text is an integer: digits with an optional leading sign. */
    public static boolean W(String text) {
        return TypeUtils.isNumber(text);
    }

    /** The number two digit characters form, or -1 when either is not a digit. */
    public static int e0(char tens, char ones) {
        return TypeUtils.num(tens, ones);
    }
}

/*
 * A view id plus a checked state that callers can both read and set.
 */
package com.google.android.material.internal;

/**
 * A view that can be checked, tracked by its view id.
 */
public interface CheckableItem {
    int getId();

    boolean isChecked();

    void setChecked(boolean checked);
}

/*
 * Binding-id name table whose only entry maps id 0 to "_all"; it is filled once when the class
 * loads.
 */
package app.chat.service;

import android.util.SparseArray;

/**
 * Names of the data-binding variable ids of the chat UI kit's layouts (they bind none).
 */
public final class BrIdTable {
    public static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }

    private BrIdTable() {
    }
}

/*
 * Static map filled once when the class loads; e.g. tag "layout/act_chat_layout_0" resolves to
 * R.layout.act_chat_layout, and an unknown tag gives null.
 */
package app.chat.service;

import com.chat.uikit.R;

import java.util.HashMap;

/**
 * Maps the binding tag of each data-bound layout of the chat UI kit to its layout id.
 */
public final class LayoutIdTable {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
        sKeys.put("layout/act_chat_layout_0", R.layout.act_chat_layout);
        sKeys.put("layout/act_pinned_list_0", R.layout.act_pinned_list);
    }

    private LayoutIdTable() {
    }
}

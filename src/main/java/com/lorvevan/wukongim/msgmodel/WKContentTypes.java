/*
 * Keeps a registry from message type number to WKMessageContent subclass, seeded with the built-in
 * types and extended by register. decode looks up the class, builds a fresh instance by reflection
 * for each payload and lets it read the JSON through decodeFull. register learns the type by
 * constructing one instance, so a class must set its type in its no-argument constructor.
 */
package com.lorvevan.wukongim.msgmodel;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps a message type number to the content class that reads its payload; the SDK's own types
 * are known, the app adds its own through MsgManager.registerContentMsg.
 */
public final class WKContentTypes {
    /**
     * A concurrent map, so registration can run while another thread decodes.
     */
    private static final ConcurrentHashMap<Integer, Class<? extends WKMessageContent>> TYPES = new ConcurrentHashMap<>();

    static {
        TYPES.put(1, WKTextContent.class);
        TYPES.put(2, WKImageContent.class);
        TYPES.put(4, WKVoiceContent.class);
        TYPES.put(5, WKVideoContent.class);
        TYPES.put(8, WKFileContent.class);
        TYPES.put(17, WKMixedMessageContent.class);
    }

    private WKContentTypes() {
    }

    /** Registers a content class under the type its no-argument constructor sets. */
    public static void register(Class<? extends WKMessageContent> cls) {
        // A later class with the same type replaces the earlier one, built-in classes included.
        TYPES.put(newInstance(cls).type, cls);
    }

    /** Reads a payload into a content of its type; an unknown type gives a bare content. */
    public static WKMessageContent decode(int type, JSONObject json) {
        Class<? extends WKMessageContent> cls = TYPES.get(type);
        // Unknown types still yield an object, so decode never returns null because a lookup
        // failed.
        WKMessageContent content = cls == null ? new WKMessageContent() : newInstance(cls);
        // The incoming number overrides whatever the constructor set, so even a bare content keeps
        // its type.
        content.type = type;
        return content.decodeFull(json);
    }

    private static WKMessageContent newInstance(Class<? extends WKMessageContent> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown by the constructor, reaches
            // the caller as IllegalArgumentException.
            throw new IllegalArgumentException("content class needs a no-argument constructor: " + cls, e);
        }
    }
}

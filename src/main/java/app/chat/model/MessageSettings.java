/*
 * Holds message settings: a rule table from numeric message type to MessageFlags, a cache map, a
 * pending list, app config, endpoint, a message and a MediaHelper. initRules fills the table
 * through putRule. Every field stays unset until a caller assigns it, as ChatSettingsHolder does
 * for the collections, config and endpoint.
 */
package app.chat.model;

import com.chat.base.entity.WKAPPConfig;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.ArrayList;
import java.util.HashMap;

import media.MediaHelper;

public final class MessageSettings {
    /**
     * Keys are boxed Integer message types and values are MessageFlags, in a raw HashMap.
     */
    public HashMap rules;
    public HashMap cache;
    public ArrayList pending;
    public WKAPPConfig appConfig;
    public String endpoint;
    public WKMsg msg;
    public MediaHelper mediaHelper;

    // Registers the action flags for each message type
    public final void initRules() {
        putRule(1, new MessageFlags(true));

        // Starts all false, so forwardable, favoritable and revocable stay off while the other
        // seven flags are turned on.
        MessageFlags imgFlags = new MessageFlags();
        imgFlags.deletable = true;
        imgFlags.replyable = true;
        imgFlags.copyable = true;
        imgFlags.editable = true;
        imgFlags.pinnable = true;
        imgFlags.sendable = true;
        imgFlags.recallable = true;
        putRule(2, imgFlags);

        // Type 7, and type 4 below, get deletable, replyable, copyable, editable and pinnable. The
        // explicit false for recallable and sendable only matches the default.
        MessageFlags voiceFlags = new MessageFlags();
        voiceFlags.deletable = true;
        voiceFlags.replyable = true;
        voiceFlags.copyable = true;
        voiceFlags.editable = true;
        voiceFlags.pinnable = true;
        voiceFlags.recallable = false;
        voiceFlags.sendable = false;
        putRule(7, voiceFlags);

        MessageFlags videoFlags = new MessageFlags();
        videoFlags.deletable = true;
        videoFlags.replyable = true;
        videoFlags.copyable = true;
        videoFlags.editable = true;
        videoFlags.pinnable = true;
        videoFlags.recallable = false;
        videoFlags.sendable = false;
        putRule(4, videoFlags);

        // Type 11 differs from type 2 only in leaving recallable off.
        MessageFlags fileFlags = new MessageFlags();
        fileFlags.copyable = true;
        fileFlags.deletable = true;
        fileFlags.replyable = true;
        fileFlags.sendable = true;
        fileFlags.editable = true;
        fileFlags.pinnable = true;
        fileFlags.recallable = false;
        putRule(11, fileFlags);

        // Type 5 gets the same seven flags as type 2.
        MessageFlags emoticonFlags = new MessageFlags();
        emoticonFlags.deletable = true;
        emoticonFlags.replyable = true;
        emoticonFlags.copyable = true;
        emoticonFlags.editable = true;
        emoticonFlags.pinnable = true;
        emoticonFlags.sendable = true;
        emoticonFlags.recallable = true;
        putRule(5, emoticonFlags);

        // Type 8 is registered again further down. HashMap.put replaces this object, so the flags
        // in effect are the later ones, where sendable stays false.
        MessageFlags locationFlags = new MessageFlags();
        locationFlags.deletable = true;
        locationFlags.replyable = true;
        locationFlags.copyable = true;
        locationFlags.editable = true;
        locationFlags.pinnable = true;
        locationFlags.recallable = false;
        locationFlags.sendable = true;
        putRule(8, locationFlags);

        // Type -4 allows no action at all.
        putRule(-4, new MessageFlags(false));

        // Starts all true, then switches off favoritable, revocable, pinnable and recallable,
        // leaving six flags on. copyable was already true.
        MessageFlags sysFlags = new MessageFlags(true);
        sysFlags.favoritable = false;
        sysFlags.revocable = false;
        sysFlags.copyable = true;
        sysFlags.pinnable = false;
        sysFlags.recallable = false;
        putRule(13, sysFlags);

        MessageFlags locationFlags2 = new MessageFlags();
        locationFlags2.deletable = true;
        locationFlags2.replyable = true;
        locationFlags2.copyable = true;
        locationFlags2.editable = true;
        locationFlags2.pinnable = true;
        locationFlags2.recallable = false;
        putRule(8, locationFlags2);

        // Every flag is on except favoritable. recallable and revocable were already true from the
        // constructor.
        MessageFlags mixedForwardFlags = new MessageFlags(true);
        mixedForwardFlags.recallable = true;
        mixedForwardFlags.revocable = true;
        mixedForwardFlags.favoritable = false;
        putRule(17, mixedForwardFlags);

        // All flags are true except recallable, pinnable and favoritable.
        MessageFlags mixedFlags = new MessageFlags(true);
        mixedFlags.recallable = false;
        mixedFlags.pinnable = false;
        mixedFlags.favoritable = false;
        putRule(18, mixedFlags);
    }


    /**
     * Autoboxes type as the key, so a repeated type replaces its earlier flags. rules must already
     * be assigned, or put throws NullPointerException.
     */
    public final void putRule(int type, MessageFlags msg) {
        this.rules.put(type, msg);
    }

}

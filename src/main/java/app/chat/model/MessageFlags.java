/*
 * Ten public boolean permissions for one message type. They are either all set together or built
 * up field by field, starting from all false.
 */
package app.chat.model;

// Action flags of one message type
public final class MessageFlags {
    /**
     * Sets all ten flags to allowAll.
     */
    public MessageFlags(boolean allowAll) {
        this.forwardable = allowAll;
        this.deletable = allowAll;
        this.replyable = allowAll;
        this.revocable = allowAll;
        this.copyable = allowAll;
        this.favoritable = allowAll;
        this.editable = allowAll;
        this.pinnable = allowAll;
        this.sendable = allowAll;
        this.recallable = allowAll;
    }

    /**
     * Every flag starts false, so these two assignments only repeat the Java default.
     */
    public MessageFlags() {
        this.favoritable = false;
        this.revocable = false;
    }

    public boolean favoritable;
    public boolean revocable;
    public boolean forwardable;
    public boolean deletable;
    public boolean replyable;
    public boolean copyable;
    public boolean editable;
    public boolean pinnable;
    public boolean sendable;
    public boolean recallable;
}

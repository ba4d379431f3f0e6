/*
 * Immutable value naming one channel by id and type, with the list of its read messages; all three
 * fields are set once in the constructor.
 */
package requests;

import java.util.List;

/**
 * The messages of one channel that were read and are to be reported to the server.
 */
public final class ReadReportRequest {
    public final String channelId;
    public final byte channelType;
    /**
     * Raw List, so nothing here checks the type of its elements.
     */
    public final List messages;

    public ReadReportRequest(String channelId, byte channelType, List messages) {
        this.channelId = channelId;
        this.channelType = channelType;
        this.messages = messages;
    }
}

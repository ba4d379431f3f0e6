/*
 * Callback interface for the outcome of a call-room request.
 */
package c7;

import com.chat.base.entity.RTCModule;

/**
 * Receives the result of a call-room request: the status code and the room (null on failure).
 */
public interface RtcListener {
    void onEvent(int code, RTCModule module);
}

/*
 * Callback interface through which a request reports a result code with its data, its progress in
 * bytes, and changes to the value it watches.
 */
package request;

import java.io.Serializable;

/**
 * Told the status of a request with the data it returned.
 */
public interface ResultListener {
    void onResult(int code, Serializable data);

    /** Progress of the request: bytes done of total. */
    void onProgress(int id, long current, long total);

    /** The value the request watches changed. */
    void onChanged(Object value);
}

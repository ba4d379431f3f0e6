/*
 * Callback for a fetched list, which is null on failure, together with the request code.
 */
package contacts;

import java.util.List;

/**
 * Receives a fetched list (null on failure) with the request's code.
 */
public interface ListResultListener {
    void onListResult(String msg, List list, int code);
}

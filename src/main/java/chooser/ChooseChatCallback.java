/*
 * Receives the chosen chats as a raw ArrayList with no element type.
 */
package chooser;

import java.util.ArrayList;

/**
 * Gets the chats (WKChannel items) the user chose.
 */
public interface ChooseChatCallback {
    void onResult(ArrayList list);
}

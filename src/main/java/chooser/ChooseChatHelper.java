/*
 * Shared singleton that holds a raw, mutable list; this class neither fills nor clears it.
 */
package chooser;

import java.util.ArrayList;

/**
 * The messages being forwarded while the user chooses where to send them; null when none.
 */
public final class ChooseChatHelper {
    public static final ChooseChatHelper instance = new ChooseChatHelper();
    public ArrayList msgContentList;
}

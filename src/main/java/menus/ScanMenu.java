/*
 * Wraps one IScanHandler so that a module can offer it; the handler reports whether it consumed a
 * scan result map.
 */
package menus;

import java.util.HashMap;

/**
 * A module's handler for scanned QR codes of a type it knows.
 */
public final class ScanMenu {
    public final IScanHandler handler;

    /** Handles a scan result ("type" and "data"); returns true when it took it. */
    public interface IScanHandler {
        boolean handle(HashMap<String, Object> result);
    }

    public ScanMenu(IScanHandler handler) {
        this.handler = handler;
    }
}

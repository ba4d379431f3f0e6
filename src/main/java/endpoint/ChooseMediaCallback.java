package endpoint;

import java.util.ArrayList;

/**
 * Gets the images and videos (ChooseResult items) the user picked.
 */
public interface ChooseMediaCallback {
    void onChooseResult(ArrayList list);
}

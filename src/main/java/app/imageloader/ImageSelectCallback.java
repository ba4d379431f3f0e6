/*
 * Receives the user's picks as one list, whose items the code treats as ChooseResult.
 */
package app.imageloader;

import java.util.ArrayList;

/**
 * Receives the images or videos the user picked, as ChooseResult items.
 */
public interface ImageSelectCallback {
    void onChooseResult(ArrayList list);
}

/*
 * Whatever path comes back, onEdited clears the shared mediaEditing flag on AppDatabase.instance.
 */
package edit;

import database.AppDatabase;

/**
 * Receives the result of the image editor; once it comes back, editing is over.
 */
public final class ImageEditCallback {
    public final int kind;

    public ImageEditCallback(int kind) {
        this.kind = kind;
    }

    public void onEdited(String path) {
        AppDatabase.instance.mediaEditing = false;
    }
}

/*
 * Builds <files dir>/<userDirName> with its four media folders inside the app's private storage.
 */
package app.usersync;

import android.content.Context;

import java.io.File;

/**
 * Creates the logged-in user's folders for images, voice, video and files.
 */
public final class UserDirectoryHelper {
    private static final String[] SUB_DIRS = {"image", "voice", "video", "file"};

    public static void setup(Context context, String userDirName) {
        File userDir = new File(context.getFilesDir(), userDirName);
        for (String name : SUB_DIRS) {
            // mkdirs also makes the user folder. For folders already present it returns false,
            // which is ignored, so calling setup again is harmless.
            new File(userDir, name).mkdirs();
        }
    }
}

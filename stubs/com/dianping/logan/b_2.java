// Stand-in for a shrinker-renamed library class: a disk cache kept in one folder.
package com.dianping.logan;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.image.CompressCallback;
import top.zibin.luban.InputStreamProvider;

/** Keeps one file per key in directory, named by the SHA-256 of the key's path. */
public final class b_2 implements CompressCallback {
    public final File directory;

    public b_2(File directory) {
        this.directory = directory;
    }

    /** The file that holds key, created when it is missing. */
    @Override
    public void compress(InputStreamProvider input, top.zibin.luban.io.a_2 output) {
        File file = fileFor(input);
        try {
            file.createNewFile();
        } catch (IOException ignored) {
            // an unwritable cache folder leaves the entry out
        }
    }

    /** The cached file of key, or null when there is none. */
    @Override
    public File getOutputFile(InputStreamProvider key) {
        File file = fileFor(key);
        return file.exists() ? file : null;
    }

    private File fileFor(InputStreamProvider key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getPath().getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(directory, name + ".0");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

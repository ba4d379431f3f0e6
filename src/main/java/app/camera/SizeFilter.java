/*
 * Keeps a config object and a kind number, both final. The kind selects which size the filter
 * uses.
 */
package app.camera;

import com.google.common.collect.c8_2;

/**
 * Limits the camera sizes to the scanner config's preview (kind 1) or analysis (kind 0) size.
 */
public class SizeFilter {
    public final c8_2 config;
    public final int kind;

    public SizeFilter(c8_2 config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}

/*
 * Mutable holder of path, url and name strings plus a byte type.
 */
package app.chat.model;

public final class UploadParams {
    public String path;
    public String url;
    public String name;
    public byte type;
}

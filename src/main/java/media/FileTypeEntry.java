/*
 * Immutable holder of the int file-type code stored for one extension.
 */
package media;

/**
 * A file type registered for an extension.
 */
public final class FileTypeEntry {
    public final int fileType;

    public FileTypeEntry(int fileType) {
        this.fileType = fileType;
    }
}

/*
 * Holds one shared AttachmentUploader, created when the class loads.
 */
package handler;

/**
 * The one attachment uploader of the app.
 */
public abstract class AttachmentUploaderHolder {
    public static final AttachmentUploader instance = new AttachmentUploader();
}

/*
 * Immutable width and height carried together as one event object.
 */
package video;

/**
 * The size of the video being played.
 */
public final class VideoSizeEvent {
    public final int width;
    public final int height;

    public VideoSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

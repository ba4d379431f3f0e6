/*
 * Keeps a fixed reference to the CameraScanner it was created for.
 */
package app.scan;

/**
 * Analyses the camera frames of a scanner.
 */
public class FrameAnalyzer {
    public final CameraScanner scanner;

    public FrameAnalyzer(CameraScanner scanner) {
        this.scanner = scanner;
    }
}

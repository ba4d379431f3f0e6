package app.camera;

/**
 * Capture pipeline step that discards images it did not ask for.
 */
public class CapturePipelineNode {
}

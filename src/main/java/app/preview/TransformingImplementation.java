package app.preview;

/**
 * A preview implementation that applies the view transform itself (a TextureView preview).
 */
public interface TransformingImplementation {
}

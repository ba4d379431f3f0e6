package descriptor;

/**
 * Describes an annotation read from class metadata.
 */
public interface AnnotationDescriptor {
}

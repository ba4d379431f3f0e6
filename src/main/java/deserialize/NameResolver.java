package deserialize;

/**
 * Resolves the string and qualified-name indexes of class metadata.
 */
public interface NameResolver {
}

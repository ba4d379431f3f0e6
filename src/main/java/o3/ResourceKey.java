package o3;

/**
 * Identifies a cached resource.
 */
public interface ResourceKey {
}

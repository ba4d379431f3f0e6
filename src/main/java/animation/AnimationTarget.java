package animation;

/**
 * Something the animation handler steps once per frame.
 */
public interface AnimationTarget {
}

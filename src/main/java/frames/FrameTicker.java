/*
 * No-argument callback; each tick call advances the animation by one frame.
 */
package frames;

/**
 * Advances an animation by one frame.
 */
public interface FrameTicker {
    void tick();
}

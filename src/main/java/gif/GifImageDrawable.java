/*
 * Wraps the frame loader in a State at construction; the loader is stored untyped, and both
 * references are final.
 */
package gif;

/**
 * A drawn GIF; its state holds the source that loads its frames.
 */
public class GifImageDrawable {
    public final State state;

    public GifImageDrawable(Object frameLoader) {
        state = new State(frameLoader);
    }

    /** What the drawable shares with its copies: the frame source. */
    public static final class State {
        public final Object frameLoader;

        public State(Object frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}

package window;

/**
 * How a floating window behaves on screen; the default keeps it where it was placed.
 */
public class WindowBehavior {
}

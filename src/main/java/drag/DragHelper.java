/*
 * Callback that receives drag state changes as plain int codes.
 */
package drag;

/**
 * Tracks a drag; state 0 is idle.
 */
public interface DragHelper {
    void setDragState(int state);
}

/*
 * Abstract base holding a behavior object, a target state and a posted flag; subclasses carry out
 * each settling step.
 */
package sheet;

/**
 * Drives a bottom sheet to the state it is settling to, one frame at a time.
 */
public abstract class SheetSettler {
    public Object behavior;
    public int targetState;
    public boolean settlingPosted;

    public abstract void continueSettlingToState(int state);
}

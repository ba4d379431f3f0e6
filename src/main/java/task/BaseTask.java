/*
 * A plain mutable holder with public fields and the default constructor. callback and listener are
 * untyped Objects, so they must be cast before use.
 */
package task;

/**
 * One entry a module offers to a list or menu: its type, key, icon, text, checked state and the
 * object that handles it.
 */
public class BaseTask {
    public int type;
    public String key;
    public int iconResId;
    public String text;
    public boolean checked;
    public Object callback;
    public Object listener;
}

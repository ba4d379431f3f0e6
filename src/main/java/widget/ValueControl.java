/*
 * applyValue just forwards to the subclass's setValue, with no clamping of the value.
 */
package widget;

/**
 * A control whose value a slider sets.
 */
public abstract class ValueControl {
    public abstract void setValue(float value);

    public static void applyValue(ValueControl control, float value) {
        control.setValue(value);
    }
}

/*
 * Declares two ways to map one object to another: apply and transform.
 */
package app.function;

/**
 * Maps one value to another.
 */
public interface Function {
    Object apply(Object value);

    Object transform(Object value);
}

/*
 * Keeps the varargs array as passed, not copied: BinaryVersion(1, 4) holds [1, 4].
 */
package binary;

/**
 * The version of the metadata format a class was written with.
 */
public class BinaryVersion {
    public final int[] numbers;

    public BinaryVersion(int... numbers) {
        this.numbers = numbers;
    }
}

/*
 * Static helper; for example addDigit('7', '0', 100, 5) returns 5 + 7*100 = 705.
 */
package numeric;

/**
 * Adds one decimal digit, at its place value, to a number being built from characters.
 */
public final class DigitMath {
    private DigitMath() {
    }

    public static int addDigit(char digit, int zero, int placeValue, int value) {
        return value + (digit - zero) * placeValue;
    }
}

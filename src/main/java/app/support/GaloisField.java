/*
 * Builds exponent and logarithm tables once in the constructor, so that multiply, inverse and log
 * become table lookups. zero and one are shared polynomials that GfPoly returns.
 */
package app.support;

/**
 * Arithmetic in the finite field GF(size), size a power of two, built from a primitive polynomial;
 * generatorBase is the first power of the generator used by the Reed-Solomon code.
 */
public final class GaloisField {
    private final int[] expTable;
    private final int[] logTable;
    public final int size;
    public final int generatorBase;
    public final GfPoly zero;
    public final GfPoly one;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        // Doubling is multiplying by x. When the value reaches size, XOR with the primitive
        // reduces it. In GF(16) with primitive 0x13 the values run 1, 2, 4, 8, then 16 ^ 19 = 3.
        int value = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = value;
            value <<= 1;
            if (value >= size) {
                value = (value ^ primitive) & (size - 1);
            }
        }
        // Powers repeat every size - 1 steps, so only that many logs are filled. logTable[0] stays
        // 0, which is why log rejects 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GfPoly(this, new int[]{0});
        one = new GfPoly(this, new int[]{1});
    }

    /** The generator raised to the power a. */
    public int exp(int a) {
        // a must lie between 0 and size - 1, or the lookup throws ArrayIndexOutOfBoundsException.
        return expTable[a];
    }

    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // The inverse of g^k is g^(size-1-k). In GF(16), 2 = g^1, so its inverse is exp[14], and 2
        // * exp[14] = exp[15 mod 15] = 1.
        return expTable[size - 1 - logTable[a]];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logs add modulo size - 1 because the powers repeat with that period. Zero has no log, so
        // it is handled above.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    /** coefficient times x to the power degree. */
    public GfPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient gives the shared zero, which keeps zero polynomials in their
        // one-coefficient form.
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        // Coefficients run highest first, so index 0 is the x^degree term. Degree 2 with
        // coefficient 5 gives [5, 0, 0], that is 5x^2.
        coefficients[0] = coefficient;
        return new GfPoly(this, coefficients);
    }
}

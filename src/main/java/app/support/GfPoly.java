/*
 * Immutable polynomial over a GaloisField; coefficient arithmetic goes through the field and
 * addition is XOR. Every operation builds a new GfPoly through the constructor, which strips
 * leading zeros.
 */
package app.support;

import java.util.Arrays;

/**
 * A polynomial over a GaloisField; coefficients run from the highest power down to the constant,
 * with leading zeros dropped.
 */
public final class GfPoly {
    private final GaloisField field;
    private final int[] coefficients;

    public GfPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // Strips leading zeros but always keeps the last coefficient, so [0, 0, 3] becomes [3] and
        // all-zero input becomes [0].
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Relies on that stripping: a zero polynomial is always stored as [0], so looking at the
        // first coefficient is enough.
        return coefficients[0] == 0;
    }

    /** The coefficient of x to the power degree. */
    public int getCoefficient(int degree) {
        // Counts from the constant end: for [3, 0, 7] (3x^2 + 7), degree 0 gives 7 and degree 2
        // gives 3. A degree above getDegree() throws ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        int result = 0;
        for (int coefficient : coefficients) {
            // Horner's rule from the highest coefficient down. Addition in the field is XOR, so
            // [1, 1] (x + 1) at 2 gives 2 ^ 1 = 3.
            result = field.multiply(a, result) ^ coefficient;
        }
        return result;
    }

    /** Addition, which in a field of characteristic two is also subtraction. */
    public GfPoly addOrSubtract(GfPoly other) {
        // The arrays are aligned at the constant end: the shorter one is XORed into the tail of a
        // copy of the longer one. [1, 2, 3] plus [4, 5] gives [1, 6, 6].
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        // Equal leading terms cancel to zero, and the constructor strips them, so the degree can
        // drop.
        return new GfPoly(field, sum);
    }

    public GfPoly multiply(GfPoly other) {
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                // Schoolbook product: in GF(2^n) each term is a field product and sums are XOR, so
                // a term hit twice with the same value cancels.
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new GfPoly(field, product);
    }

    public GfPoly multiply(int scalar) {
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            // A zero scalar gives all zeros, which the constructor collapses to [0].
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GfPoly(field, product);
    }

    public GfPoly multiplyByMonomial(int degree, int coefficient) {
        if (coefficient == 0) {
            return field.zero;
        }
        // Arrays.copyOf pads zeros at the low end, which multiplies by x^degree. [1, 2] with
        // degree 2 and coefficient 1 gives [1, 2, 0, 0].
        int[] product = Arrays.copyOf(coefficients, coefficients.length + degree);
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GfPoly(field, product);
    }

    @Override
    public String toString() {
        return Arrays.toString(coefficients);
    }
}

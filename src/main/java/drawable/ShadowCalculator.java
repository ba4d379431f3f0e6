/*
 * Pure static math; both methods compute in double and return a float.
 */
package drawable;

/**
 * The space a card's shadow needs around it: the shadow size, growing by the part of the corner
 * radius that would otherwise overlap the content when corner overlap is prevented; the vertical
 * shadow is 1.5 times deeper.
 */
public final class ShadowCalculator {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowCalculator() {
    }

    public static float horizontalPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // With shadow 4 and radius 10, 1 minus cos 45° is about 0.293, so the horizontal padding
        // is about 4 + 2.93 = 6.93. The vertical padding is then 6 + 2.93 = 8.93.
        return addPaddingForCorners ? (float) (shadowSize + (1 - COS_45) * cornerRadius) : shadowSize;
    }

    public static float verticalPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (shadowSize * 1.5f + (1 - COS_45) * cornerRadius) : shadowSize * 1.5f;
    }
}

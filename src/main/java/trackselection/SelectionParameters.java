/*
 * Defaults impose no limit: the sizes start at MAX_VALUE, rotation is allowed and
 * preferredLanguage starts null.
 */
package trackselection;

/**
 * Limits the track selector works with: the largest video size and whether the viewport may rotate.
 */
public class SelectionParameters {
    public int maxVideoWidth = Integer.MAX_VALUE;
    public int maxVideoHeight = Integer.MAX_VALUE;
    public boolean viewportMayRotate = true;
    public String preferredLanguage;
}
